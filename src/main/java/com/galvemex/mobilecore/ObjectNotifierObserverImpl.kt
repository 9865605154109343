/*
 * Adapts the core's object-change callback to the public ObjectObserver. Each core notification
 * becomes an ObjectNotification, and the resulting list is passed on together with the device this
 * adapter was built for.
 */
package com.galvemex.mobilecore

/** Hands the mobile core's object notifications for [device] to [observer]. */
internal class ObjectNotifierObserverImpl(
    val observer: ObjectNotifier.ObjectObserver,
    private val device: DeviceImpl,
    private val logService: LogService,
) : MCObjectNotificationObserver {

    /**
     * A null list becomes an empty one, so the observer is still called; the handle argument is
     * ignored, because the device comes from the constructor.
     */
    override fun onObjectsChanged(pairedDeviceHandle: String?, notifications: ArrayList<MCObjectNotification>?) {
        val objects = notifications.orEmpty().map { n ->
            ObjectNotification(
                ObjectId(n.objectId),
                n.arrayContext?.let { ArrayContext(it.offset, it.count) },
                n.content?.let { ObjectPayload(it) },
            )
        }
        logService.debug(TAG, "onObjectsChanged, device: ${device.descriptor.serialNumber}, objects: ${objects.size}")
        // An Exception thrown by the observer is logged rather than rethrown, so it does not
        // propagate into the core's callback.
        try {
            observer.onObjectChanged(device, objects)
        } catch (e: Exception) {
            logService.error(TAG, "Exception: " + e.message)
        }
    }

    companion object {
        private const val TAG = "ObjectNotifierObserver"
    }
}

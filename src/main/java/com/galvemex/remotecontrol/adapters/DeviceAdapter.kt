/*
 * Wraps a core mobile device and presents it through the remotecontrol Device interface. Each call
 * turns its arguments into core types, forwards them to the wrapped device, and maps the results
 * and failure reasons back. Observers are wrapped in adapter objects, which are kept in two lists
 * so the same wrapper can be found again for later registrations and for unregistration. The
 * companion's extension functions translate failure reasons and private labels. The file
 * operations log any exception and rethrow it.
 */
package com.galvemex.remotecontrol.adapters

import android.util.Log

import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.FileName
import com.galvemex.mobilecore.FileReader
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectReader
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.remotecontrol.CommunicationFailure
import com.galvemex.remotecontrol.ConnectionMode
import com.galvemex.remotecontrol.Device
import com.galvemex.remotecontrol.DeviceDescriptor
import com.galvemex.remotecontrol.DevicePrivateLabel
import com.galvemex.remotecontrol.FileReadResult
import com.galvemex.remotecontrol.FileWriteResult
import com.galvemex.remotecontrol.NotificationTableChangeObserver
import com.galvemex.remotecontrol.ObjectMessage
import com.galvemex.remotecontrol.ObjectNotifierObserver
import com.galvemex.remotecontrol.ReadObjectRequest
import com.galvemex.remotecontrol.ReadObjectsResponse

import java.util.ArrayList

class DeviceAdapter(private var adaptee: com.galvemex.mobilecore.Device) : Device {
    /**
     * Rebuilt from adaptee.descriptor on every access, so it always shows the wrapped device's
     * current descriptor. The fitting side is passed as its enum ordinal, so the number depends on
     * declaration order: the second constant of the core enum becomes 1.
     */
    override val deviceDescriptor: DeviceDescriptor
        get() = DeviceDescriptor(
            adaptee.descriptor.mainBrand, adaptee.descriptor.productId, adaptee.descriptor.privateLabel.getDeglued(), adaptee.descriptor.serialNumber,
            adaptee.descriptor.contraSerialNumber, adaptee.descriptor.binauralGroupId, adaptee.descriptor.samMajorVersion,
            adaptee.descriptor.samMinorVersion, adaptee.descriptor.fittingSide.ordinal
        )

    /**
     * Holds at most one wrapper per observer, because registration looks for an equal adaptee
     * before adding. Unregistration replaces the whole list rather than removing from it.
     */
    private var notifierObservers: MutableList<ObjectNotifierObserverAdapter> = mutableListOf()
    /**
     * Same one-wrapper-per-observer rule as notifierObservers, applied to notification table
     * observers.
     */
    private var notificationTableChangeObservers = ArrayList<NotificationTableChangeObserverAdapter>()

    override fun changeConnectionMode(clientHandle: Int, connectionMode: ConnectionMode) {
        // There is no else branch, so this must stay exhaustive over both public modes and
        // translate each one to the core mode of the same meaning.
        val adapteeConnectionMode: OpenOptions.ConnectionMode = when (connectionMode) {
            ConnectionMode.STANDARD -> OpenOptions.ConnectionMode.Standard
            ConnectionMode.HIGH_THROUGHPUT -> OpenOptions.ConnectionMode.HighThroughput
        }

        adaptee.changeConnectionMode(clientHandle, adapteeConnectionMode)
    }

    /**
     * Null when no open options are applied yet, when they carry no connection mode, or when the
     * core reports a mode other than Standard or HighThroughput, which the empty else branch
     * leaves unmapped.
     */
    override val connectionMode: ConnectionMode?
        get() {
            var cm: ConnectionMode? = null
            val adapteeConnectionMode: OpenOptions.ConnectionMode? = adaptee.currentlyAppliedOpenOptions?.connectionMode

            if (adapteeConnectionMode != null) {
                when (adapteeConnectionMode) {
                    OpenOptions.ConnectionMode.Standard -> cm = ConnectionMode.STANDARD
                    OpenOptions.ConnectionMode.HighThroughput -> cm = ConnectionMode.HIGH_THROUGHPUT
                    else -> {
                    }
                }
            }

            return cm
        }

    override fun isConnected(clientHandle: Int): Boolean {
        // Any state other than Connected for this client handle counts as not connected.
        return adaptee.getClientConnectionState(clientHandle) == ConnectionState.Connected
    }

    override fun readFile(fileName: String): FileReadResult {
        try {
            // If fromString returns null, the !! throws a NullPointerException, which the catch
            // logs and rethrows like any other failure.
            val glueResult: FileReader.FileReadResult = adaptee.readFile(FileName.fromString(fileName)!!)
            // The failure is null when the core read reports no failure reason.
            return FileReadResult(glueResult.data, glueResult.communicationFailureReason?.getDeglued())
        } catch (e: Exception) {
            Log.e(DeviceAdapter::class.simpleName, "readFile() failed", e)
            throw e
        }
    }

    override fun readObjects(requests: ArrayList<ReadObjectRequest>): ReadObjectsResponse {
        // Each request keeps its object id. A null array context stays null; otherwise startOffset
        // and count are copied into the core ArrayContext.
        val mappedRequests: MutableList<ObjectRequest> = requests.map { request ->
            ObjectRequest(
                ObjectId(request.objectId),
                request.context?.let { ArrayContext(it.startOffset, it.count) })
        }.toMutableList()
        val readResult: ObjectReader.ReadResult = adaptee.read(mappedRequests)
        // Responses are mapped in the order the core returns them, with the core context's offset
        // becoming the public context's start offset.
        val glueResponse: List<ObjectMessage> = readResult.response.map { message: ObjectResponse ->
            ObjectMessage(
                message.id.id, message.context?.let { com.galvemex.remotecontrol.ArrayContext(it.offset, it.count) }, message.content.content)
        }

        // Data and failure are returned together, so a caller can get partial responses along with
        // a failure reason.
        return ReadObjectsResponse(ArrayList(glueResponse), readResult.communicationFailureReason?.getDeglued())
    }

    override fun registerNotificationTableChangeObserver(observer: NotificationTableChangeObserver?) {
        // A null observer throws IllegalArgumentException here, so neither list ever holds a
        // wrapper around null.
        require(observer != null)

        // Matching uses equals on the wrapped observer, so registering an equal observer again
        // reuses the existing wrapper.
        if (notificationTableChangeObservers.find { it.adaptee == observer } == null) {
            // Observer is not yet registered, create observer wrapper and store it.
            notificationTableChangeObservers.add(NotificationTableChangeObserverAdapter(observer, this))
        }
        // Passes the stored wrapper rather than a fresh one, so the core device sees the same
        // object on every registration and unregistration can hand that same object back.
        adaptee.registerObserver(notificationTableChangeObservers.find { it.adaptee == observer }!!)
    }

    override fun registerObjectNotifierObserver(objectIds: ArrayList<Int>, observer: ObjectNotifierObserver?) {
        require(observer != null)

        // A wrapper is created only the first time; later calls with other object ids reuse it.
        if (notifierObservers.find { it.adaptee == observer } == null) {
            // Observer is not yet registered, create observer wrapper and store it.
            notifierObservers.add(ObjectNotifierObserverAdapter(observer, this))
        }
        // The ids become a set of ObjectId, so duplicates collapse: [3, 3, 7] registers two ids.
        adaptee.registerObserver(
            objectIds.map { ObjectId(it) }.toHashSet(),
            notifierObservers.find { it.adaptee == observer }!!
        )
    }

    override fun unregisterNotificationTableChangeObserver(observer: NotificationTableChangeObserver?) {
        // Splits the list into the wrappers for this observer and the rest. A null or unknown
        // observer matches nothing, so nothing is unregistered.
        val (notificationTableChangeObserversToUnregister, newNotificationTableChangeObservers) = notificationTableChangeObservers.partition {
            it.adaptee == observer
        }
        // By the register rule this is at most one wrapper.
        notificationTableChangeObserversToUnregister.forEach {
            adaptee.unregisterObserver(it)
        }
        // Keeps only the wrappers that did not match.
        notificationTableChangeObservers = ArrayList(newNotificationTableChangeObservers)
    }

    override fun unregisterObjectNotifierObserver(observer: ObjectNotifierObserver?) {
        val (notifierObserversToUnregister, newNotifierObservers) = notifierObservers.partition {
            it.adaptee == observer
        }
        notifierObserversToUnregister.forEach {
            // unregisterObserver is called with the wrapper alone and no object ids.
            adaptee.unregisterObserver(it)
        }
        notifierObservers = newNotifierObservers.toMutableList()
    }

    override fun writeFile(fileName: String, data: ByteArray): FileWriteResult {
        try {
            // The core returns a failure reason or null; null becomes a FileWriteResult with no
            // failure.
            val glueWriteResult: CommunicationFailureReason? = adaptee.writeFile(FileName.fromString(fileName)!!, data)
            return FileWriteResult(glueWriteResult?.getDeglued())
        } catch (e: Exception) {
            Log.e(DeviceAdapter::class.simpleName, "writeFile() failed", e)
            throw e
        }
    }

    /**
     * Returns null when the core write reports no failure.
     */
    override fun writeObjects(objects: ArrayList<ObjectMessage>): CommunicationFailure? {
        val writeResult: CommunicationFailureReason? = adaptee.write(
            objects.map { com.galvemex.mobilecore.ObjectMessage(ObjectId(it.objectId), it.context?.let { context -> ArrayContext(context.startOffset, context.count) },
                ObjectPayload(it.serializedObjectPayload)
            )
        })
        return writeResult?.getDeglued()
    }

    companion object {
        /**
         * There is no else branch, so every core failure reason needs a mapping here.
         */
        private fun CommunicationFailureReason.getDeglued(): CommunicationFailure {
            return when (this) {
                CommunicationFailureReason.NotConnected -> CommunicationFailure.NOT_CONNECTED
                CommunicationFailureReason.CommunicationFailed -> CommunicationFailure.COMMUNICATION_FAILED
                CommunicationFailureReason.DeviceBatteryLow -> CommunicationFailure.DEVICE_BATTERY_LOW
                CommunicationFailureReason.DeviceLogicError -> CommunicationFailure.DEVICE_LOGIC_ERROR
                CommunicationFailureReason.InvalidDeviceLockState -> CommunicationFailure.INVALID_DEVICELOCK_STATE
                CommunicationFailureReason.PersistentAccessIdCheckFailed -> CommunicationFailure.PERSISTENT_ACCESS_ID_CHECK_FAILED
                CommunicationFailureReason.VolatileAccessIdCheckFailed -> CommunicationFailure.VOLATILE_ACCESS_ID_CHECK_FAILED
                CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> CommunicationFailure.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED
                CommunicationFailureReason.OperationFailed -> CommunicationFailure.OPERATION_FAILED
            }
        }

        /**
         * Maps each core private label one-to-one to the public constant; this when also has no
         * else branch.
         */
        private fun com.galvemex.mobilecore.DevicePrivateLabel.getDeglued(): DevicePrivateLabel {
            return when (this) {
                com.galvemex.mobilecore.DevicePrivateLabel.No -> DevicePrivateLabel.NO
                com.galvemex.mobilecore.DevicePrivateLabel.NHS -> DevicePrivateLabel.NHS
                com.galvemex.mobilecore.DevicePrivateLabel.Lapperre -> DevicePrivateLabel.LAPPERRE
                com.galvemex.mobilecore.DevicePrivateLabel.SpecSaver -> DevicePrivateLabel.SPEC_SAVER
                com.galvemex.mobilecore.DevicePrivateLabel.UnitronGenericPL -> DevicePrivateLabel.UNITRON_GENERIC_PL
                com.galvemex.mobilecore.DevicePrivateLabel.Costco -> DevicePrivateLabel.COSTCO
                com.galvemex.mobilecore.DevicePrivateLabel.Argosy -> DevicePrivateLabel.ARGOSY
                com.galvemex.mobilecore.DevicePrivateLabel.Istok -> DevicePrivateLabel.ISTOK
                com.galvemex.mobilecore.DevicePrivateLabel.Balance -> DevicePrivateLabel.BALANCE
                com.galvemex.mobilecore.DevicePrivateLabel.Selectic -> DevicePrivateLabel.SELECTIC
                com.galvemex.mobilecore.DevicePrivateLabel.NovaSense -> DevicePrivateLabel.NOVA_SENSE
                com.galvemex.mobilecore.DevicePrivateLabel.Amplifon -> DevicePrivateLabel.AMPLIFON
                com.galvemex.mobilecore.DevicePrivateLabel.CostcoKirkland -> DevicePrivateLabel.COSTCO_KIRKLAND
                com.galvemex.mobilecore.DevicePrivateLabel.Relate -> DevicePrivateLabel.RELATE
            }
        }
    }
}

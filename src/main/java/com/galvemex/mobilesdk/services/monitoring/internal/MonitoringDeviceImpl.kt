/*
 * Adapts the monitoring library's MonitoringDevice calls onto at most two paired Device objects,
 * left and right, chosen by serial number. Most operations are posted to the handler, so device
 * lookup, handle bookkeeping and callbacks run on that handler's thread in posting order, and
 * readAsync results are posted back to it as well. storeDevicesForMonitoring installs the paired
 * devices and must run before any other call can find one; until then each call reports the
 * not-matching message through onDeviceDisconnected. clientHandles links each serial number to the
 * handle from requestConnection: connectDevice adds entries, and disconnectDevice or a device
 * replacement releases and removes them.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.FileName
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.monitoring.MOArrayContext
import com.galvemex.monitoring.MODevice
import com.galvemex.monitoring.MOObjectAccessPriority
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice

/**
 * Every public operation except startTimer and storeDevicesForMonitoring checks the serial number
 * against the paired devices first and returns early through onDeviceDisconnected when it matches
 * neither.
 */
internal class MonitoringDeviceImpl(
    val handler: Handler,
    private val logger: Logger
) : MonitoringDevice {

    /**
     * These are the only devices getDevice can return, and only storeDevicesForMonitoring replaces
     * them.
     */
    private var pairedDeviceLeft: Device? = null
    private var pairedDeviceRight: Device? = null

    /**
     * Keyed by serial number. The same map instance is handed to ConnectionObserverImpl, so both
     * classes see one set of handles.
     */
    private val clientHandles: MutableMap<String, Int> = mutableMapOf()

    override fun connectDevice(
        serialNumber: String,
        onDeviceConnected: (serialNumber: String) -> Unit,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit
    ) {
        // Posting keeps the lookup and the write to clientHandles on the handler thread, in the
        // same order as the other posted operations.
        handler.post {
            logger.debug(TAG, "connectDevice $serialNumber")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }
            // The connection parameters are fixed here and do not depend on the serial number or
            // on which paired device was matched.
            val connectionMgrOpenParams = OpenOptions(
                connectionMode = OpenOptions.ConnectionMode.Standard,
                battery = 20,
                connectionObjectsCount = 11,
                isPassive = false,
                connectionObject = OpenOptions.ConnectionObject(
                    0,
                    10.toShort(),
                    10.toShort(),
                    OpenOptions.ConfidentialityLevel.HealthData,
                    OpenOptions.IntegrityLevel.PersistentDenialOfService
                ),
                isLongLocking = false,
                multiClient = false,
                mobileSDK = false
            )

            // The observer gets a wrapped disconnect callback, so a null error reaches the caller
            // as an empty string rather than null.
            val observer =
                ConnectionObserverImpl(handler, logger, clientHandles, onDeviceConnected) { serialNumber, error ->
                    onDeviceDisconnected(serialNumber, error.orEmpty())
                }

            val clientHandle = device.requestConnection(connectionMgrOpenParams, observer)
            // Recording the handle under the serial number lets disconnectDevice and releaseDevice
            // find and release this connection later.
            clientHandles[serialNumber] = clientHandle
        }
    }

    override fun disconnectDevice(
        serialNumber: String,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "disconnectDevice $serialNumber")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }
            // If no handle is recorded, nothing is released and this method invokes no callback at
            // all. The same holds after a successful release.
            val clientHandle = clientHandles[serialNumber]
            if (clientHandle != null) {
                // The release is given a 2000 ms delay, converted to Long for the Device API.
                device.releaseConnection(clientHandle, RELEASE_DELAY_MS.toLong())
                clientHandles.remove(serialNumber)
            }
        }
    }

    override fun readObject(
        serialNumber: String,
        requests: List<MOReadObjectRequest>,
        priority: MOObjectAccessPriority,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit,
        results: (response: ArrayList<MOObjectMessage>) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "readSamObjects $serialNumber $requests")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }

            // Builds one ObjectRequest per request in the same order. An ArrayContext is created
            // only when the request has a context, copying startOffset and count, so a null
            // context stays null.
            val objectRequests: MutableList<ObjectRequest> = requests.mapTo(ArrayList(requests.size)) { request ->
                ObjectRequest(
                    objectId = ObjectId(request.objectId),
                    context = request.context?.let { arrayContext ->
                        ArrayContext(
                            arrayContext.startOffset,
                            arrayContext.count
                        )
                    })
            }

            // The completion callback may arrive on another thread, which is why its handling is
            // re-posted to the handler below.
            device.readAsync(
                objectRequests = objectRequests,
                priority = priority.toObjectAccessPriority()
            ) {
                // Results are delivered back on the handler thread
                handler.post {
                    val response = arrayListOf<MOObjectMessage>()

                    // When a failure reason is present, response stays empty, so results receives
                    // an empty list instead of partial data.
                    if (it.communicationFailureReason == null) {
                        response.addAll(
                            it.response.map { objectMessage ->
                                MOObjectMessage(
                                    objectMessage.id.id,
                                    objectMessage.context?.let { objectContext ->
                                        MOArrayContext(
                                            objectContext.offset,
                                            objectContext.count
                                        )
                                    },
                                    objectMessage.content.content
                                )
                            })
                    }

                    // Runs exactly once per readAsync completion, whether it succeeded or failed.
                    results(response)
                }
            }
        }
    }

    override fun readSharedClientData(
        serialNumber: String,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit,
        onFileDataRead: (data: ByteArray) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "readSharedClientData $serialNumber")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }
            // The file is read synchronously on the handler thread, and its bytes are passed on
            // unchanged.
            val fileResult = device.readFile(FileName.SharedClientData)
            onFileDataRead(fileResult.data)
        }
    }

    override fun startTimer(
        timerId: Int,
        onTimeElapsed: () -> Unit
    ) {
        // This call is not posted, and timerId appears only in the log. Each call schedules its
        // own callback, which runs on the handler thread after TIMER_DELAY (200 ms) and cannot be
        // cancelled here.
        logger.debug(TAG, "startTimer $timerId")
        handler.postDelayed({
            onTimeElapsed()
        }, TIMER_DELAY.toLong())
    }

    fun storeDevicesForMonitoring(
        pairedDeviceLeft: Device?,
        pairedDeviceRight: Device?,
        devicesToStore: (MODevice?, MODevice?) -> Unit
    ) {
        logger.debug(
            TAG,
            "storeDevicesForMonitoring() pairedDeviceLeft: ${this.pairedDeviceLeft?.descriptor?.serialNumber} pairedDeviceLeftNew: ${pairedDeviceLeft?.descriptor?.serialNumber} pairedDeviceRight: ${this.pairedDeviceRight?.descriptor?.serialNumber} pairedDeviceRightNew: ${pairedDeviceRight?.descriptor?.serialNumber}"
        )
        // Old connections are released before the fields are overwritten, so their handles leave
        // clientHandles. This happens even when the same device is stored again.
        this.pairedDeviceLeft?.let { releaseDevice(it) }
        this.pairedDeviceRight?.let { releaseDevice(it) }
        this.pairedDeviceLeft = pairedDeviceLeft
        this.pairedDeviceRight = pairedDeviceRight
        // Null devices are passed through as null, so the receiver sees which side is unpaired.
        devicesToStore(
            pairedDeviceLeft?.toMODevice(),
            pairedDeviceRight?.toMODevice()
        )
    }

    override fun writeObject(
        serialNumber: String,
        requests: List<MOObjectMessage>,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit,
        error: (hasError: Boolean) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "writeSamObjects $serialNumber $requests")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }

            // Each outgoing message keeps the request order, copies the context only when present
            // and wraps the serialized bytes in an ObjectPayload.
            val messages: MutableList<ObjectMessage> =
                requests.mapTo(ArrayList(requests.size)) { request ->
                    ObjectMessage(
                        id = ObjectId(request.objectId),
                        context = request.context?.let { arrayContext ->
                            ArrayContext(
                                arrayContext.startOffset,
                                arrayContext.count
                            )
                        },
                        content = ObjectPayload(request.serializedObjectPayload)
                    )
                }
            logger.debug(TAG, "Ready to write : $messages")
            // The code treats a null result from write as success and any non-null value as the
            // failure cause.
            val failureReason: CommunicationFailureReason? = device.write(messages)
            if (failureReason != null) {
                logger.error(TAG, "CommunicationFailureReason: $failureReason")
            } else {
                logger.debug(TAG, "device.write($messages) with SUCCESS!")
            }
            // The caller receives true exactly when a failure reason was returned. For example, a
            // null result leads to error(false).
            error(failureReason != null)
        }
    }

    override fun writeSharedClientData(
        serialNumber: String,
        fileContent: ByteArray,
        onDeviceDisconnected: (serialNumber: String, error: String) -> Unit,
        error: (hasError: Boolean) -> Unit
    ) {
        handler.post {
            logger.debug(TAG, "writeSharedClientData $serialNumber")
            val device = getDevice(serialNumber)
            if (device == null) {
                logger.debug(TAG, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                onDeviceDisconnected(serialNumber, NOT_MATCHING_SERIALNUMBER_MESSAGE)
                return@post
            }

            // A non-null result from writeFile signals an error, and its name is logged. This call
            // is synchronous.
            val fileWriteResult = device.writeFile(FileName.SharedClientData, fileContent)
            if (fileWriteResult != null) {
                logger.error(TAG, "Error while writing to file: ${fileWriteResult.name}")
            }
            error(fileWriteResult != null)
        }
    }

    /**
     * The left device is compared first, so if both devices report the same serial number, the
     * left one is returned. An unset side never matches.
     */
    private fun getDevice(serialNumber: String): Device? {
        return if (serialNumber == pairedDeviceLeft?.serialNumber()) {
            pairedDeviceLeft
        } else if (serialNumber == pairedDeviceRight?.serialNumber()) {
            pairedDeviceRight
        } else {
            null
        }
    }

    /**
     * Nothing happens when no handle is recorded for this device's serial number.
     */
    private fun releaseDevice(dev: Device) {
        val sn = dev.serialNumber()
        clientHandles[sn]?.let {
            dev.releaseConnection(it, RELEASE_DELAY_MS.toLong())
            clientHandles.remove(sn)
        }
    }

    companion object {
        private const val NOT_MATCHING_SERIALNUMBER_MESSAGE = "SerialNumber doesn't match any of the paired devices."

        /**
         * Passed to postDelayed, so the value is in milliseconds.
         */
        private const val TIMER_DELAY = 200
        private const val RELEASE_DELAY_MS = 2000
    }
}

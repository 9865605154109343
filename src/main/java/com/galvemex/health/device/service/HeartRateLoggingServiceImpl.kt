/*
 * Handles heart rate traffic with one Device. Each read builds a request with requestCreator,
 * reads it with suspendReadObject, and maps the responses with responseMapper. Starting and
 * stopping the live stream writes a stream start message built by messageCreator. Live readings
 * reach samHeartRateFlow only while that flow is being collected.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsStatusDeviceObject
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTable
import com.galvemex.communicationtypes.generated.HeartRateMeasurementsTemperatureTable
import com.galvemex.communicationtypes.generated.HeartRateStreamDataDeviceObject
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.health.common.Result
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.extensions.suspendReadObject
import com.galvemex.health.extensions.toObjectId
import com.galvemex.health.extensions.writeDeviceObject
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class HeartRateLoggingServiceImpl(
    private val device: Device,
    private val requestCreator: ObjectRequestCreator,
    private val messageCreator: ObjectMessageCreator,
    private val responseMapper: ObjectResponseMapper,
) : HeartRateLoggingService {

    /**
     * Heart rate readings the device notifies while live heart rate producing is started.
     */
    override val samHeartRateFlow: Flow<DeviceLiveValue.HeartRate> = callbackFlow {
        // The request is built once per collection and reused to map every notification.
        val request = requestCreator.heartRateStreamData()
        val observer = object : ObjectNotifier.ObjectObserver {
            override fun onObjectChanged(device: Device, objects: List<ObjectNotification>) {
                // Notification batches that contain no stream data object are ignored.
                if (objects.none { it.id == DeviceObjectId.HEART_RATE_STREAM_DATA.toObjectId() }) return
                val data = responseMapper.mapSingleObjectNotification(request, objects) as HeartRateStreamDataDeviceObject
                // trySend does not suspend the device callback. If the channel is full or closed,
                // the reading is dropped.
                trySend(DeviceLiveValue.HeartRate(data.content))
            }
        }
        // Each collector registers its own observer for the stream data object.
        device.registerObserver(setOf(DeviceObjectId.HEART_RATE_STREAM_DATA.toObjectId()), observer)
        // awaitClose keeps the flow open until the collector cancels, then unregisters the
        // observer. Without it, callbackFlow fails with IllegalStateException.
        awaitClose { device.unregisterObserver(observer) }
    }

    /**
     * The timeout goes straight into the start message. A write failure comes back as the Result
     * instead of being thrown.
     */
    override fun startHeartRateLiveValueProducing(timeout: Int): Result<Unit> =
        device.writeDeviceObject(messageCreator.heartRateStreamStart(timeout))

    /**
     * Stopping sends the same start message with a timeout of 0.
     */
    override fun stopHeartRateLiveValueProducing(): Result<Unit> =
        device.writeDeviceObject(messageCreator.heartRateStreamStart(0))

    /**
     * Returns the RollingLogStatus content of the measurements status object.
     */
    override suspend fun readSeqNumbers(): RollingLogStatus {
        val request = requestCreator.heartRateSeqNumbers()
        val responses = device.suspendReadObject(request)
        return (responseMapper.mapSingleObject(request, responses) as HeartRateMeasurementsStatusDeviceObject).content
    }

    /**
     * The ArrayContext selects which table entries are requested, and each mapped entry becomes
     * one list element.
     */
    override suspend fun readHeartRateLogging(context: ArrayContext): List<HeartRateMeasurementsTable> {
        val request = requestCreator.heartRateTable(context)
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }

    /**
     * Reads temperature entries the same way as the measurement table, with the same ArrayContext
     * selection.
     */
    override suspend fun readTemperatureLogging(context: ArrayContext): List<HeartRateMeasurementsTemperatureTable> {
        val request = requestCreator.temperatureTable(context)
        return responseMapper.mapMultipleObjects(request, device.suspendReadObject(request))
    }
}

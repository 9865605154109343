/*
 * Translates between health component types and SDK types. Component results become SDK results by
 * running a caller-given transform on success and mapping HealthError to SMError on failure.
 * Component values become SDK values by a type-for-type copy, and logs become HealthRecords by
 * copying each item together with its context. Only the grouping mode and the statistics metric go
 * from SDK to component; every other conversion goes from component to SDK.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.AmbientTime
import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import com.galvemex.mobilesdk.services.health.Distance
import com.galvemex.mobilesdk.services.health.Energy
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import com.galvemex.mobilesdk.services.health.HealthReconstructedTime
import com.galvemex.mobilesdk.services.health.HealthRecord
import com.galvemex.mobilesdk.services.health.HealthRecords
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.HeartRate
import com.galvemex.mobilesdk.services.health.StepCount
import com.galvemex.mobilesdk.services.health.StreamingTime
import com.galvemex.mobilesdk.services.health.UsageTime
import mpj.domain.msdk.services.health.HealthDataGroupingMode
import java.util.Date
import java.util.UUID

/**
 * The component id and metric behind a live value observation handed out by the SDK.
 */
internal data class LiveValueMetaData(val compUuid: UUID, val metric: HealthLiveValuesMetric)

/**
 * Copies the serial number and the phone-ear flag. The side when has no else, so a new component
 * Side stops compilation here instead of mapping silently.
 */
internal fun DeviceInfo.toSdkDeviceInfo(): com.galvemex.mobilesdk.services.health.DeviceInfo =
    com.galvemex.mobilesdk.services.health.DeviceInfo(
        serialNumber = serialNumber,
        side = when (side) {
            com.galvemex.health.model.Side.LEFT -> Side.LEFT
            com.galvemex.health.model.Side.RIGHT -> Side.RIGHT
        },
        isPhoneEar = isPhoneEar
    )

/**
 * GROUPED sums the devices' values into one, INDIVIDUAL keeps one value per device.
 */
internal fun HealthDataGroupingMode.toHealthIsCombined(): Boolean = this == HealthDataGroupingMode.GROUPED

/**
 * The SDK value for a component value; a component value with no SDK counterpart is refused.
 */
internal fun com.galvemex.health.model.log.HealthValue<*>.toSdkHealthValue(): HealthValue = when (this) {
    is com.galvemex.health.model.log.WearingTime -> UsageTime(time)
    is com.galvemex.health.model.log.StepCount -> StepCount(lowActivity, mediumActivity, highActivity)
    is com.galvemex.health.model.log.Distance -> Distance(walkingDistance, runningDistance)
    is com.galvemex.health.model.log.HeartRate -> HeartRate(heartRate, qualityFactor)
    is com.galvemex.health.model.log.Energy -> Energy(normal, resting, exerciseAutomatic, exerciseManual, active)
    is com.galvemex.health.model.log.ActivityLevelTime ->
        ActivityLevelTime(noActivity, lowActivity, mediumActivity, highActivity, offBodyDetection, recumbentPosition, uprightPosition)
    is com.galvemex.health.model.log.AmbientTime ->
        AmbientTime(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music, inputLevel)
    is com.galvemex.health.model.log.AmbientTimeStatistics ->
        AmbientTimeStatistics(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music)
    is com.galvemex.health.model.log.StreamingTime ->
        StreamingTime(mediaStreamer, btA2dp, btHfpPhone, btHfpVoiceAssistance, rogerSchool, rogerAdult, airstreamMic)
    else -> throw IllegalArgumentException("No SDK health value for ${this::class.java.simpleName}")
}

/**
 * Success runs transform on the payload, so an exception thrown inside transform, such as the
 * refusal in toSdkHealthValue or a failed cast, propagates to the caller instead of becoming a
 * Failure; Failure never calls transform.
 */
internal fun <T, R> Result<T>.toAsyncResult(transform: (T) -> R): AsyncResult<R, SMError> = when (this) {
    is Result.Success -> AsyncResult.Success(transform(result))
    is Result.Failure -> AsyncResult.Failure(error.toSMError())
}

/**
 * Same as toAsyncResult, but yields the synchronous SDK Result for APIs that return their outcome
 * directly instead of through a callback.
 */
internal fun <T, R> Result<T>.toSdkResult(transform: (T) -> R): com.galvemex.mobilesdk.services.common.Result<R, SMError> = when (this) {
    is Result.Success -> com.galvemex.mobilesdk.services.common.Result.Success(transform(result))
    is Result.Failure -> com.galvemex.mobilesdk.services.common.Result.Failure(error.toSMError())
}

/**
 * Exhaustive over HealthError. Not-connected becomes an Unavailable request, internal and
 * operation failures become InternalError with their description, and invalid requests become
 * Unsupported without detail. Feature failures become InvalidState with the reason's name in the
 * message; for example, a StatisticsFailure whose reason is named X reads "Statistics failure: X".
 */
internal fun HealthError.toSMError(): SMError = when (this) {
    is HealthError.InternalFailure -> SMError.InternalError(description)
    is HealthError.CommunicationFailure -> when (val reason = reason) {
        HealthError.CommunicationFailureReason.NotConnected ->
            SMError.InvalidRequest(InvalidRequestReason.Unavailable("Device not connected."))
        is HealthError.CommunicationFailureReason.OperationFailure -> SMError.InternalError(reason.description)
    }
    is HealthError.DataSyncFailure -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("Data sync failure: ${reason.name}"))
    is HealthError.LiveValueFailure -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("Live value failure: ${reason.name}"))
    is HealthError.InvalidRequest -> SMError.InvalidRequest(InvalidRequestReason.Unsupported())
    is HealthError.InvalidArgument -> SMError.InvalidArgument(
        when (val reason = reason) {
            // Reasons without a payload map to SDK reasons without a message; IncorrectDate and
            // OutOfRange pass their description through.
            HealthError.InvalidArgumentReason.IncorrectDateInterval -> InvalidArgumentReason.IncorrectDateInterval()
            HealthError.InvalidArgumentReason.IncorrectHealthValue -> InvalidArgumentReason.IncorrectHealthValue()
            is HealthError.InvalidArgumentReason.IncorrectDate -> InvalidArgumentReason.IncorrectDate(reason.description)
            is HealthError.InvalidArgumentReason.OutOfRange -> InvalidArgumentReason.OutOfRange(reason.description)
        }
    )
    is HealthError.StatisticsFailure -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("Statistics failure: ${reason.name}"))
    is HealthError.AnalyticsLoggingFailure -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("Analytics logging failure: ${reason.name}"))
}

/**
 * One-to-one and exhaustive over HealthFeatureLog, so a new component feature fails compilation
 * here until it gets an SDK metric.
 */
internal fun toSdkHealthRecordsMetric(feature: HealthFeatureLog): HealthRecordsMetric = when (feature) {
    HealthFeatureLog.HEART_RATE -> HealthRecordsMetric.HEART_RATE
    HealthFeatureLog.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
    HealthFeatureLog.DISTANCE -> HealthRecordsMetric.DISTANCE
    HealthFeatureLog.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
    HealthFeatureLog.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
    HealthFeatureLog.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
    HealthFeatureLog.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
    HealthFeatureLog.ENERGY -> HealthRecordsMetric.ENERGY
}

/**
 * Each overload pins E to the SDK type that matches the log's component type (WearingTime to
 * UsageTime, and so on), which is what makes the unchecked cast in toSdkHealthRecordsOf hold.
 * JvmName is needed because all the overloads erase to the same JVM signature and would otherwise
 * clash.
 */
@JvmName("usageTimeRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.WearingTime>): HealthRecords<UsageTime> = toSdkHealthRecordsOf(log)

@JvmName("heartRateRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.HeartRate>): HealthRecords<HeartRate> = toSdkHealthRecordsOf(log)

@JvmName("stepCountRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.StepCount>): HealthRecords<StepCount> = toSdkHealthRecordsOf(log)

@JvmName("distanceRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.Distance>): HealthRecords<Distance> = toSdkHealthRecordsOf(log)

@JvmName("ambientTimeRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.AmbientTime>): HealthRecords<AmbientTime> = toSdkHealthRecordsOf(log)

@JvmName("activityLevelTimeRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.ActivityLevelTime>): HealthRecords<ActivityLevelTime> = toSdkHealthRecordsOf(log)

@JvmName("energyRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.Energy>): HealthRecords<Energy> = toSdkHealthRecordsOf(log)

@JvmName("streamingTimeRecords")
internal fun toSdkHealthRecords(log: HealthLog<com.galvemex.health.model.log.StreamingTime>): HealthRecords<StreamingTime> = toSdkHealthRecordsOf(log)

/**
 * Each log item becomes one record; E must be the SDK type of the log's values.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : com.galvemex.health.model.log.HealthValue<T>, E : HealthValue> toSdkHealthRecordsOf(log: HealthLog<T>): HealthRecords<E> =
    HealthRecords(
        records = log.items.map { item ->
            HealthRecord(
                value = item.value.toSdkHealthValue() as E,
                context = HealthRecord.Context(
                    interval = HealthRecord.Interval(
                        bootCycleId = item.context.interval.bootCycleId,
                        startTimeSinceBoot = item.context.interval.startTime,
                        duration = item.context.interval.duration
                    ),
                    reconstructedTime = HealthReconstructedTime(
                        minStart = item.context.reconstructedTime.start?.let { Date.from(it) },
                        maxEnd = Date.from(item.context.reconstructedTime.end),
                        accuracy = when (item.context.reconstructedTime.accuracy) {
                            // Accuracy maps one-to-one; minStart stays null when the component has
                            // no start, while the end is always converted.
                            ReconstructedTime.Accuracy.EXACT -> HealthReconstructedTime.Accuracy.EXACT
                            ReconstructedTime.Accuracy.APPROXIMATE -> HealthReconstructedTime.Accuracy.APPROXIMATE
                        }
                    ),
                    sequenceNumber = item.context.sequenceNumber,
                    deviceInfo = item.context.deviceInfo.toSdkDeviceInfo()
                )
            )
        }
    )

/**
 * Exhaustive SDK-to-component mapping that every statistics request calls, so a new
 * HealthStatisticsMetric must be added here as well.
 */
internal fun com.galvemex.mobilesdk.services.health.HealthStatisticsMetric.toCompMetric(): MetricType = when (this) {
    com.galvemex.mobilesdk.services.health.HealthStatisticsMetric.USAGE_TIME -> MetricType.USAGE_TIME
    com.galvemex.mobilesdk.services.health.HealthStatisticsMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
    com.galvemex.mobilesdk.services.health.HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> MetricType.AMBIENT_TIME_STATISTICS
}

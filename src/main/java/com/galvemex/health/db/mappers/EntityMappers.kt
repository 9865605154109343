/*
 * Turns Room rows and join selects back into domain objects. Selects that embed a
 * LogIntervalEntity share the private toContext. toContext builds a DeviceLogItemContext from the
 * interval's boot cycle id, time since boot, duration, reconstructed time and sequence number,
 * plus a DeviceInfo from the joined variation columns. Usage and heart rate selects embed their
 * own entity, which carries these fields, so they build the context inline. A live heart rate has
 * one instant, which serves as both start and end.
 */
package com.galvemex.health.db.mappers

import com.galvemex.health.db.entity.BootCycleEntity
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.db.entity.ReconstructedTimeEntity
import com.galvemex.health.db.entity.SeqNumbers
import com.galvemex.health.db.select.ActivityTimeSelect
import com.galvemex.health.db.select.AmbientTimeBaseSelect
import com.galvemex.health.db.select.AmbientTimeSelect
import com.galvemex.health.db.select.DistanceSelect
import com.galvemex.health.db.select.EnergySelect
import com.galvemex.health.db.select.HeartRateSelect
import com.galvemex.health.db.select.LiveHeartRateSelect
import com.galvemex.health.db.select.StepCountSelect
import com.galvemex.health.db.select.StreamingTimeSelect
import com.galvemex.health.db.select.UsageTimeSelect
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Side
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.datetime.Interval

/**
 * The stored accuracy string must equal a constant name of ReconstructedTime.Accuracy exactly.
 * Otherwise valueOf throws IllegalArgumentException.
 */
fun ReconstructedTimeEntity.toDomain(): ReconstructedTime =
    ReconstructedTime(start, end, ReconstructedTime.Accuracy.valueOf(accuracy))

/**
 * Only serial, side and phone-ear flag are kept. The variation's generated id is dropped.
 */
fun DeviceVariationEntity.toDeviceInfo(): DeviceInfo = DeviceInfo(serialNumber, side, isPhoneEar)

/**
 * The boot cycle keeps its id, and its embedded reconstructed time is converted through the mapper
 * above.
 */
fun BootCycleEntity.toDomain(): BootCycle =
    BootCycle(id, reconstructedTime.toDomain(), chargingDuration, dischargingDuration)

/**
 * Rebuilds the interval from the two columns written by HealthLogCacheStateEntity.create.
 */
fun HealthLogCacheStateEntity.toHealthLogCacheState(): HealthLogCacheState =
    HealthLogCacheState(id, deviceSerial, source, type, Interval(start, end))

/**
 * The stored sequence numbers as the sync code reads them.
 */
fun SeqNumbers.mapToLastSeqNumbers(): LastSeqNumbers = LastSeqNumbers(
    chargingLastSeqNumber = chargingSeqNo,
    usageLastSeqNumber = usageSeqNo,
    loggingLastSeqNumber = intervalSeqNo,
    heartRateLastSeqNumber = heartRateSeqNo,
)

/**
 * timeSinceBoot takes the same position in DeviceLogItemContext.Interval that usage and heart rate
 * rows fill with startTime.
 */
private fun LogIntervalEntity.toContext(serialNumber: String, side: Side, isPhoneEar: Boolean) = DeviceLogItemContext(
    DeviceLogItemContext.Interval(bootCycleId, timeSinceBoot, duration),
    reconstructedTime.toDomain(),
    sequenceNumber,
    DeviceInfo(serialNumber, side, isPhoneEar),
)

/**
 * Values are passed by position into the domain constructor. All of them are Int, so swapping two
 * arguments would still compile and silently mix up the measures.
 */
fun StepCountSelect.toLogItem(): HealthLog.Item<StepCount> = HealthLog.Item(
    StepCount(lowActivity, mediumActivity, highActivity),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * Walking comes first and running second, matching the column order of DistanceSelect.
 */
fun DistanceSelect.toLogItem(): HealthLog.Item<Distance> = HealthLog.Item(
    Distance(walkingDistance, runningDistance),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * The five energy values follow the constructor's parameter order. A wrong order would still
 * compile because all are Int.
 */
fun EnergySelect.toLogItem(): HealthLog.Item<Energy> = HealthLog.Item(
    Energy(normal, resting, exerciseAutomatic, exerciseManual, active),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * Seven streaming durations are passed by position, and each must line up with the matching
 * StreamingTime parameter.
 */
fun StreamingTimeSelect.toLogItem(): HealthLog.Item<StreamingTime> = HealthLog.Item(
    StreamingTime(mediaStreamer, btA2dp, btHfpPhone, btHfpVoiceAssistance, rogerSchool, rogerAdult, airstreamMic),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * The activity and position times are positional Ints, so their order must match
 * ActivityLevelTime.
 */
fun ActivityTimeSelect.toLogItem(): HealthLog.Item<ActivityLevelTime> = HealthLog.Item(
    ActivityLevelTime(noActivity, lowActivity, mediumActivity, highActivity, offBodyDetection, recumbentPosition, uprightPosition),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * Eight ambient values, with input level last, go into AmbientTime by position.
 */
fun AmbientTimeBaseSelect.toLogItem(): HealthLog.Item<AmbientTime> = HealthLog.Item(
    AmbientTime(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music, inputLevel),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * Builds the same AmbientTime from the eight ambient columns that the base select maps.
 */
fun AmbientTimeSelect.toLogItem(): HealthLog.Item<AmbientTime> = HealthLog.Item(
    AmbientTime(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music, inputLevel),
    interval.toContext(serialNumber, side, isPhoneEar),
)

/**
 * UsageTimeSelect embeds the UsageTimeEntity rather than a LogIntervalEntity. The context
 * therefore comes from the usage row's own boot cycle, start time, duration and possibly null
 * sequence number.
 */
fun UsageTimeSelect.toLogItem(): HealthLog.Item<WearingTime> = HealthLog.Item(
    WearingTime(usageTime.wearingTime),
    DeviceLogItemContext(
        DeviceLogItemContext.Interval(usageTime.bootCycleId, usageTime.startTime, usageTime.duration),
        usageTime.reconstructedTime.toDomain(),
        usageTime.sequenceNumber,
        DeviceInfo(serialNumber, side, isPhoneEar),
    ),
)

/**
 * The measurement mode is stored as a string and read back with valueOf. A name that is not a
 * MeasurementMode constant throws IllegalArgumentException.
 */
fun HeartRateSelect.toLogItem(): HealthLog.Item<HeartRate> = HealthLog.Item(
    HeartRate(heartRate.heartRate, heartRate.qualityFactor, HeartRate.MeasurementMode.valueOf(heartRate.measurementMode)),
    DeviceLogItemContext(
        DeviceLogItemContext.Interval(heartRate.bootCycleId, heartRate.startTime, heartRate.duration),
        heartRate.reconstructedTimeEntity.toDomain(),
        heartRate.sequenceNumber,
        DeviceInfo(serialNumber, side, isPhoneEar),
    ),
)

/**
 * A live reading has no device interval; its time is the instant it was taken.
 */
fun LiveHeartRateSelect.toLogItem(): HealthLog.Item<HeartRate> = HealthLog.Item(
    HeartRate(liveHeartRate.heartRate, liveHeartRate.qualityFactor, HeartRate.MeasurementMode.LIVE),
    DeviceLogItemContext(
        reconstructedTime = ReconstructedTime.createExactInterval(liveHeartRate.time, liveHeartRate.time),
        deviceInfo = DeviceInfo(serialNumber, side, isPhoneEar),
    ),
)

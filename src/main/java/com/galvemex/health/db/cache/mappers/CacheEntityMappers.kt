package com.galvemex.health.db.cache.mappers

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.cache.select.DeviceDataSetSelect
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.cache.CacheDevice
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance
import com.galvemex.health.model.device.HCTemperature
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import com.galvemex.health.profile.HealthProfile

/**
 * Copies the boot cycle id, duration and state unchanged; the data set mapper calls this for the
 * select's single boot cycle state entity.
 */
internal fun CacheBootCycleStateEntity.toDomain(): ExtBootCycleState {
    return ExtBootCycleState(this.bootCycleId, this.duration, this.state)
}

/**
 * Builds the device description from the cached values, passing side, isPhoneEar and the product
 * key and version through without interpreting them.
 */
internal fun DeviceDescriptionEntity.toDomain(): CacheDevice {
    return CacheDevice(this.contextId, this.serialNumber, this.side, this.isPhoneEar, this.productKey, this.productVersion)
}

/**
 * Each list in the select is converted element by element with map, which keeps the stored order
 * and yields an empty list when nothing was cached for that category. The health profile is the
 * only optional part: a null entity becomes a null profile through the safe call instead of
 * failing. Identifier, fitting date and read time come straight from the data set entity, and the
 * arguments follow the DeviceDataSet constructor's parameter order.
 */
internal fun DeviceDataSetSelect.toDomain(): DeviceDataSet {
    return DeviceDataSet(
        this.deviceDataSetEntity.identifier,
        this.bootCycleStateEntity.toDomain(),
        this.deviceDescriptionEntity.toDomain(),
        this.chargingData.map { it.toDomain() },
        this.extractUsagePeriodsContainer(),
        this.extractIntervalLoggingContainer(),
        this.extractHeartRateLogsContainer(),
        this.healthProfileEntity?.toDomain(),
        this.deviceDataSetEntity.fittingDate,
        this.deviceDataSetEntity.readAt,
    )
}

/**
 * Passes seqNumber before state; the last read charging period mapper at the end uses the same
 * order for the same domain type.
 */
internal fun CacheChargingPeriodEntity.toDomain(): HCChargingPeriod {
    return HCChargingPeriod(this.bootCycleId, this.startTime, this.duration, this.seqNumber, this.state)
}

/**
 * Carries its own boot cycle id and start time, unlike the value-only interval logging mappers
 * below, which hold measurements plus a sequence number.
 */
internal fun CacheHeartRateEntity.toDomain(): HCHeartRate {
    return HCHeartRate(this.bootCycleId, this.startTime, this.heartRate, this.qualityFactor, this.measurementMode, this.seqNumber)
}

/**
 * Eight positional values; if neighbouring fields share a type, a swapped pair would still
 * compile, so keep this order aligned with the constructor.
 */
internal fun CacheActivityTimeEntity.toDomain(): HCIntervalLoggingActivityTime {
    return HCIntervalLoggingActivityTime(this.lowActivity, this.mediumActivity, this.highActivity, this.noActivity, this.uprightPosition, this.recumbentPosition, this.offBodyDetection, this.seqNumber)
}

internal fun CacheAmbientTimeEntity.toDomain(): HCIntervalLoggingAmbientTime {
    // Passes the seven ambient classes, then inputLevel, then seqNumber last, as the other value
    // mappers do.
    return HCIntervalLoggingAmbientTime(this.speechInQuiet, this.quiet, this.speechInNoise, this.noise, this.reverberantSpeech, this.inCar, this.music, this.inputLevel, this.seqNumber)
}

internal fun CacheEnergyEntity.toDomain(): HCIntervalLoggingEnergy {
    // Keeps the automatic and manual exercise energy as separate values rather than summing them.
    return HCIntervalLoggingEnergy(this.normal, this.exerciseMinutesAutomatic, this.exerciseMinutesManual, this.resting, this.seqNumber)
}

internal fun CacheRunningDistanceEntity.toDomain(): HCIntervalLoggingRunningDistance {
    return HCIntervalLoggingRunningDistance(this.runningDistance, this.seqNumber)
}

internal fun CacheStepCountEntity.toDomain(): HCIntervalLoggingStepCount {
    return HCIntervalLoggingStepCount(this.lowActivity, this.mediumActivity, this.highActivity, this.seqNumber)
}

internal fun CacheStreamingTimeEntity.toDomain(): HCIntervalLoggingStreamingTime {
    return HCIntervalLoggingStreamingTime(this.mediaStreamer, this.btA2dp, this.btHfpPhone, this.btHfpVoiceAssistance, this.rogerSchool, this.rogerAdult, this.airstreamMic, this.seqNumber)
}

/**
 * This is the only interval logging mapper with timing fields (boot cycle id, start time,
 * duration); the value mappers around it carry no time of their own.
 */
internal fun CacheIntervalEntity.toDomain(): HCIntervalLoggingTime {
    return HCIntervalLoggingTime(this.bootCycleId, this.startTime, this.duration, this.seqNumber)
}

internal fun CacheWalkingDistanceEntity.toDomain(): HCIntervalLoggingWalkingDistance {
    return HCIntervalLoggingWalkingDistance(this.walkingDistance, this.seqNumber)
}

/**
 * Although the entity sits with the interval logging entities, its result goes into the heart rate
 * container built by extractHeartRateLogsContainer.
 */
internal fun CacheTemperatureEntity.toDomain(): HCTemperature {
    return HCTemperature(this.temperatureBte, this.temperatureIte, this.seqNumber)
}

internal fun CacheUsagePeriodExerciseMinutesEntity.toDomain(): HCUsagePeriodExerciseMinutes {
    return HCUsagePeriodExerciseMinutes(this.moderateAutomatic, this.moderateManual, this.vigorousAutomatic, this.vigorousManual, this.seqNumber)
}

internal fun CacheUsagePeriodDoubleTapStatsEntity.toDomain(): HCUsagePeriodsDoubleTapStats {
    return HCUsagePeriodsDoubleTapStats(this.accumulatedLatency, this.count, this.seqNumber)
}

/**
 * Has the same shape as the interval time mapper: boot cycle id, start time, duration and sequence
 * number.
 */
internal fun CacheUsagePeriodTimeEntity.toDomain(): HCUsagePeriodsTime {
    return HCUsagePeriodsTime(this.bootCycleId, this.startTime, this.duration, this.seqNumber)
}

internal fun CacheUsagePeriodBootTimeEntity.toDomain(): HCUsagePeriodsTimeOfBoot {
    return HCUsagePeriodsTimeOfBoot(this.bootTime, this.seqNumber)
}

/**
 * Passes the profile fields unchanged; the data set mapper only calls this when the select holds a
 * non-null profile entity.
 */
internal fun CacheHealthProfileEntity.toDomain(): HealthProfile {
    return HealthProfile(this.weight, this.height, this.gender, this.dateOfBirth)
}

/**
 * Maps the four usage period lists independently, so their lengths need not match and nothing here
 * pairs entries across lists.
 */
private fun DeviceDataSetSelect.extractUsagePeriodsContainer(): DeviceDataSet.UsagePeriodsContainer {
    return DeviceDataSet.UsagePeriodsContainer(
        this.usagePeriodData.map { it.toDomain() },
        this.usagePeriodBootTimeData.map { it.toDomain() },
        this.usagePeriodDoubleTapStatsData.map { it.toDomain() },
        this.usagePeriodExerciseMinutesData.map { it.toDomain() },
    )
}

/**
 * Builds the container from eight lists in constructor order; the seventh argument comes from
 * usageTimeData.
 */
private fun DeviceDataSetSelect.extractIntervalLoggingContainer(): DeviceDataSet.IntervalLoggingContainer {
    return DeviceDataSet.IntervalLoggingContainer(
        this.activityTimeData.map { it.toDomain() },
        this.ambientTimeData.map { it.toDomain() },
        this.energyData.map { it.toDomain() },
        this.runningDistanceData.map { it.toDomain() },
        this.stepCountData.map { it.toDomain() },
        this.streamingTimeData.map { it.toDomain() },
        this.usageTimeData.map { it.toDomain() },
        this.walkingDistanceData.map { it.toDomain() },
    )
}

/**
 * Groups heart rate and temperature records; an empty source list gives an empty list in the
 * container.
 */
private fun DeviceDataSetSelect.extractHeartRateLogsContainer(): DeviceDataSet.HeartRateLogsContainer {
    return DeviceDataSet.HeartRateLogsContainer(
        this.heartRateData.map { it.toDomain() },
        this.temperatureData.map { it.toDomain() },
    )
}

/**
 * Performs the same field mapping as the charging period mapper, but for a separate entity type;
 * the data set mapper above does not call it.
 */
internal fun LastReadChargingPeriodEntity.toDomain(): HCChargingPeriod {
    return HCChargingPeriod(this.bootCycleId, this.startTime, this.duration, this.seqNumber, this.state)
}

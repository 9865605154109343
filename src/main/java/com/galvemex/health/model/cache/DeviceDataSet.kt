package com.galvemex.health.model.cache

import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.DeviceInfo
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
import java.time.Instant

/**
 * The logs read from one device in one read, with the device state at that time.
 *
 * @property identifier id of the cached data set; 0 while it is not stored
 * @property fittingDate fitting time of the device; sequence numbers restart with a new fitting
 * @property readAt when the logs were read
 */
data class DeviceDataSet(
    val identifier: Long,
    val currentBootCycle: ExtBootCycleState,
    val cacheDevice: CacheDevice,
    val chargingData: List<HCChargingPeriod>,
    val usagePeriodsData: UsagePeriodsContainer,
    val intervalLoggingData: IntervalLoggingContainer,
    val heartRateLogsData: HeartRateLogsContainer,
    val healthProfile: HealthProfile?,
    val fittingDate: Instant,
    val readAt: Instant,
) {
    /**
     * When the current boot cycle of the data set began: the read time minus the time since boot.
     */
    fun currentBootCycleStartTime(): Instant = readAt.minusSeconds(currentBootCycle.timeSinceBoot)

    data class UsagePeriodsContainer(
        val usagePeriodsTime: List<HCUsagePeriodsTime>,
        val usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        val usagePeriodsDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        val usagePeriodsExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    ) {
        fun isEmpty(): Boolean = usagePeriodsTime.isEmpty() && usagePeriodsTimeOfBoot.isEmpty() &&
            usagePeriodsDoubleTapStats.isEmpty() && usagePeriodsExerciseMinutes.isEmpty()

        companion object {
            val EMPTY = UsagePeriodsContainer(emptyList(), emptyList(), emptyList(), emptyList())
        }
    }

    data class IntervalLoggingContainer(
        val activityTime: List<HCIntervalLoggingActivityTime>,
        val ambientTime: List<HCIntervalLoggingAmbientTime>,
        val energy: List<HCIntervalLoggingEnergy>,
        val runningDistance: List<HCIntervalLoggingRunningDistance>,
        val stepCount: List<HCIntervalLoggingStepCount>,
        val streamingTime: List<HCIntervalLoggingStreamingTime>,
        val time: List<HCIntervalLoggingTime>,
        val walkingDistance: List<HCIntervalLoggingWalkingDistance>,
    ) {
        fun isEmpty(): Boolean = time.isEmpty()

        companion object {
            val EMPTY = IntervalLoggingContainer(
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
            )
        }
    }

    data class HeartRateLogsContainer(
        val heartRate: List<HCHeartRate>,
        val temperature: List<HCTemperature>,
    ) {
        fun isEmpty(): Boolean = heartRate.isEmpty() && temperature.isEmpty()

        companion object {
            val EMPTY = HeartRateLogsContainer(emptyList(), emptyList())
        }
    }
}

val DeviceDataSet.deviceInfo: DeviceInfo
    get() = cacheDevice.deviceInfo

/**
 * Charging periods that do not belong to one of the given boot cycles.
 */
fun List<HCChargingPeriod>.filterLogsOf(bootCyclesToFilter: List<Long>): List<HCChargingPeriod> =
    filterNot { it.bootCycleId in bootCyclesToFilter }

/**
 * Drops the usage period entries of the boot cycles logged before [bootCycleId]; the entries of
 * the four tables share their positions.
 */
fun DeviceDataSet.UsagePeriodsContainer.dropElementsBeforeBootCycle(bootCycleId: Long): DeviceDataSet.UsagePeriodsContainer {
    val firstIndex = usagePeriodsTime.indexOfFirst { it.bootCycleId == bootCycleId }
    if (firstIndex <= 0) return this
    return DeviceDataSet.UsagePeriodsContainer(
        usagePeriodsTime.drop(firstIndex),
        usagePeriodsTimeOfBoot.drop(firstIndex),
        usagePeriodsDoubleTapStats.drop(firstIndex),
        usagePeriodsExerciseMinutes.drop(firstIndex),
    )
}

/**
 * One line per data set for the logs: device, read time and entry counts.
 */
fun List<DeviceDataSet>.describe(): String =
    joinToString(separator = "\n") { dataSet ->
        "DataSet(id=${dataSet.identifier}, device=${dataSet.cacheDevice.serialNumber}, readAt=${dataSet.readAt}, " +
            "bootCycle=${dataSet.currentBootCycle.id}, charging=${dataSet.chargingData.size}, " +
            "usage=${dataSet.usagePeriodsData.usagePeriodsTime.size}, intervals=${dataSet.intervalLoggingData.time.size}, " +
            "heartRate=${dataSet.heartRateLogsData.heartRate.size})"
    }

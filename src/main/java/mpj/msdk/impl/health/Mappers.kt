/*
 * Converts health types in both directions between the mobile SDK and the app's domain and usage
 * models. Enum metrics are matched constant by constant, time units are chosen from periods and
 * week starts, and records, sync data, ambient and streaming times and statistics breakdowns are
 * rebuilt field by field. The sync and breakdown converters reuse the smaller converters below
 * them, so changing one of those changes every caller built on it.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import com.galvemex.mobilesdk.services.health.BreakdownAverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.BreakdownTotalStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthRecords
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.UsageTime
import errors.mapDayOfWeek
import errors.mapSide
import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthReconstructedTime
import mpj.domain.msdk.services.health.HealthRecordsMetric
import app.usage.DeviceInfo as DeviceInfo2
import app.usage.HealthInterval
import app.usage.HealthRecord as HealthRecord2
import app.usage.HealthRecordContext
import app.usage.HealthRecords as HealthRecords2
import app.usage.HealthSyncData as HealthSyncData2
import app.usage.Period
import app.usage.UsageTimeDataBreakdown
import app.usage.UsageTimeDataInterval
import app.usage.UsageTimes
import app.usage.UsageTimes.AmbientTime2
import app.usage.UsageTimes.StreamingTime as StreamingTime2
import app.usage.UsageTimes.UsageTime as UsageTime2
import app.usage.WeekStart
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric as SdkHealthLiveValuesMetric
import com.galvemex.mobilesdk.services.health.HealthReconstructedTime as SdkHealthReconstructedTime
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric as SdkHealthRecordsMetrics
import com.galvemex.mobilesdk.services.health.StreamingTime as SdkStreamingTime

/**
 * Without an explicit week start, averages are broken down per month; with one, they are broken
 * down per week beginning on the given day, converted through mapDayOfWeek.
 */
internal fun WeekStart.toDomainAverageUnit(): BreakdownAverageStatisticsTimeUnit = when (this) {
    WeekStart.Default -> BreakdownAverageStatisticsTimeUnit.Month
    is WeekStart.Week -> BreakdownAverageStatisticsTimeUnit.Week(beginningDayOfWeek.mapDayOfWeek())
}

/**
 * Picks the unit that totals for a period are broken down by; only the week variant carries extra
 * data, its starting day, which is converted through mapDayOfWeek.
 */
internal fun Period.toDomainTotalUnit(): BreakdownTotalStatisticsTimeUnit = when (this) {
    Period.Daily -> BreakdownTotalStatisticsTimeUnit.Day
    Period.Monthly -> BreakdownTotalStatisticsTimeUnit.Hour
    Period.Yearly -> BreakdownTotalStatisticsTimeUnit.Month
    is Period.Week -> BreakdownTotalStatisticsTimeUnit.Week(beginningDayOfWeek.mapDayOfWeek())
}

/**
 * The when is used as an expression over an enum, so adding a constant to the domain enum stops
 * compilation until a branch is added here.
 */
internal fun HealthLiveValuesMetric.toSdkLiveValuesMetric() = when (this) {
    HealthLiveValuesMetric.STEP_COUNT -> SdkHealthLiveValuesMetric.STEP_COUNT
    HealthLiveValuesMetric.USAGE_TIME -> SdkHealthLiveValuesMetric.USAGE_TIME
    HealthLiveValuesMetric.DISTANCE -> SdkHealthLiveValuesMetric.DISTANCE
    HealthLiveValuesMetric.HEART_RATE -> SdkHealthLiveValuesMetric.HEART_RATE
    HealthLiveValuesMetric.ENERGY -> SdkHealthLiveValuesMetric.ENERGY
    HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> SdkHealthLiveValuesMetric.ACTIVITY_LEVEL_TIME
    HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> SdkHealthLiveValuesMetric.AMBIENT_TIME_STATISTICS
    HealthLiveValuesMetric.STREAMING_TIME -> SdkHealthLiveValuesMetric.STREAMING_TIME
}

/**
 * Inverse of toSdkLiveValuesMetric; the two must stay one-to-one so that a metric converted to the
 * SDK and back comes out unchanged.
 */
internal fun SdkHealthLiveValuesMetric.toDomainLiveValuesMetric() = when (this) {
    SdkHealthLiveValuesMetric.STEP_COUNT -> HealthLiveValuesMetric.STEP_COUNT
    SdkHealthLiveValuesMetric.USAGE_TIME -> HealthLiveValuesMetric.USAGE_TIME
    SdkHealthLiveValuesMetric.DISTANCE -> HealthLiveValuesMetric.DISTANCE
    SdkHealthLiveValuesMetric.HEART_RATE -> HealthLiveValuesMetric.HEART_RATE
    SdkHealthLiveValuesMetric.ENERGY -> HealthLiveValuesMetric.ENERGY
    SdkHealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME
    SdkHealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS
    SdkHealthLiveValuesMetric.STREAMING_TIME -> HealthLiveValuesMetric.STREAMING_TIME
}

/**
 * Only the SDK-to-domain direction exists for record metrics; it is exhaustive, so a new SDK
 * constant needs a branch here.
 */
internal fun SdkHealthRecordsMetrics.toDomainRecordsMetric() = when (this) {
    SdkHealthRecordsMetrics.HEART_RATE -> HealthRecordsMetric.HEART_RATE
    SdkHealthRecordsMetrics.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
    SdkHealthRecordsMetrics.DISTANCE -> HealthRecordsMetric.DISTANCE
    SdkHealthRecordsMetrics.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
    SdkHealthRecordsMetrics.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
    SdkHealthRecordsMetrics.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
    SdkHealthRecordsMetrics.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
    SdkHealthRecordsMetrics.ENERGY -> HealthRecordsMetric.ENERGY
}

/**
 * Arguments are positional, so their order must follow the parameter order of the domain
 * DeviceInfo constructor, and side goes through mapSide.
 */
internal fun DeviceInfo.toHealthDeviceInfo() = DeviceInfo2(
    isPhoneEar,
    serialNumber,
    side.mapSide(),
)

// Converts SDK records to domain records, mapping each value with [transform].
private inline fun <A : HealthValue, B : UsageTimes> HealthRecords<A>.mapRecords(
    transform: (A) -> B,
) = HealthRecords2(
    records = records.map { healthRecord ->
        HealthRecord2(
            value = transform(healthRecord.value),
            context = HealthRecordContext(
                interval = HealthInterval(
                    bootCycleId = healthRecord.context.interval.bootCycleId,
                    startTimeSinceBoot = healthRecord.context.interval.startTimeSinceBoot,
                    duration = healthRecord.context.interval.duration,
                ),
                reconstructedTime = HealthReconstructedTime(
                    minStart = healthRecord.context.reconstructedTime.minStart?.time,
                    maxEnd = healthRecord.context.reconstructedTime.maxEnd.time,
                    accuracy = when (healthRecord.context.reconstructedTime.accuracy) {
                        // Accuracy is matched constant by constant; minStart may be absent and
                        // stays null through the safe call, while maxEnd is always read.
                        SdkHealthReconstructedTime.Accuracy.EXACT ->
                            HealthReconstructedTime.Accuracy.EXACT
                        SdkHealthReconstructedTime.Accuracy.APPROXIMATE ->
                            HealthReconstructedTime.Accuracy.APPROXIMATE
                    },
                ),
                sequenceNumber = healthRecord.context.sequenceNumber,
                deviceInfo = healthRecord.context.deviceInfo.toHealthDeviceInfo(),
            ),
        )
    },
)

/**
 * Only the active records are carried over, each value converted to usage time; when the SDK has
 * no active records, usageTime is null rather than an empty record list.
 */
internal fun HealthSyncData.toSyncData(): HealthSyncData2 = HealthSyncData2(
    usageTime = activeRecords?.mapRecords { it.toUsageTime() },
)

/**
 * Copies each ambient category by name; every field goes to the parameter of the same name, so
 * there is no unit conversion.
 */
internal fun AmbientTimeStatistics.toAmbientTimeStatistics(): AmbientTime2 = AmbientTime2(
    inCar = inCar,
    music = music,
    noise = noise,
    quiet = quiet,
    reverberantSpeech = reverberantSpeech,
    speechInNoise = speechInNoise,
    speechInQuiet = speechInQuiet,
)

/**
 * Copies each streaming source by name into the domain streaming time with no conversion.
 */
internal fun SdkStreamingTime.toStreamingTime(): StreamingTime2 = StreamingTime2(
    airstreamMic = airstreamMic,
    btA2dp = btA2dp,
    btHfpPhone = btHfpPhone,
    btHfpVoiceAssistance = btHfpVoiceAssistance,
    mediaStreamer = mediaStreamer,
    rogerAdult = rogerAdult,
    rogerSchool = rogerSchool,
)

/**
 * The SDK's time value is passed through unchanged as the seconds field.
 */
internal fun UsageTime.toUsageTime(): UsageTime2 = UsageTime2(
    seconds = time,
)

/**
 * The breakdown's own start and end come from the fetch interval, while each item keeps its own
 * interval; an empty item list gives an empty list with the dates still set.
 */
internal fun HealthStatisticsBreakdown<UsageTime>.toStatisticsBreakdown(): UsageTimeDataBreakdown =
    UsageTimeDataBreakdown(
        items = items.map { it.toBreakdownItem() },
        startDate = fetchInterval.start.time,
        endDate = fetchInterval.end.time,
    )

/**
 * Flattens one item into its usage time value and the start and end of its interval.
 */
internal fun HealthStatisticsBreakdown.Item<UsageTime>.toBreakdownItem() =
    UsageTimeDataInterval(
        value = healthValue.time,
        startDate = interval.start.time,
        endDate = interval.end.time,
    )

/**
 * Both extension functions take a Set, which erases to the same JVM signature, so distinct JVM
 * names are needed to avoid a declaration clash.
 */
@JvmName("toDomainLiveValues")
internal fun Set<SdkHealthLiveValuesMetric>.toDomainLiveValues(): Set<HealthLiveValuesMetric> =
    map { it.toDomainLiveValuesMetric() }.toSet()

/**
 * Because each SDK constant maps to a different domain constant, toSet after map never shrinks the
 * set.
 */
@JvmName("toDomainRecords")
internal fun Set<SdkHealthRecordsMetrics>.toDomainRecords(): Set<HealthRecordsMetric> =
    map { it.toDomainRecordsMetric() }.toSet()

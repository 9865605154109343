/*
 * Fills gaps in per-device usage data for a hearing-device group so that callers get an entry for
 * each side the group is expected to report. Both public methods, fillBreakdownPerDevice for
 * interval breakdowns and fillUsagePerDevice for single totals, follow the same path. They split
 * the input map by side, pick one entry per side (preferring the serial of the group's device on
 * that side), and then return the found entries, add zero entries for missing sides, or build
 * all-zero results. Zero entries use the companion LEFT_KEY/RIGHT_KEY and are not created for a
 * side whose device is absent or flagged isCrosTx.
 */
package app.domain.health

import app.domain.DateTimeUtil
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.sdk.api.common.isCrosTx
import mpj.sdk.api.common.opposite
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.PairableItem
import app.usage.DeviceInfo as DeviceInfo2
import app.usage.UsageTimeDataBreakdown
import app.usage.UsageTimeDataInterval
import app.usage.UsageTimes

class ZeroValueHelper(
    private val hiGroup: PairableItem, private val dateTimeUtil: DateTimeUtil
) {
    /**
     * Captured once at construction, so every call works from the same view of which sides exist;
     * either may be null, and both being null turns the fill methods into pass-throughs.
     */
    private val leftDeviceInfo = hiGroup.leftDevice
    private val rightDeviceInfo = hiGroup.rightDevice

    companion object {
        /**
         * Every zero entry created here is keyed by one of these fixed values rather than by the
         * real device's serial, so a filled side carries the same key on every call.
         */
        val LEFT_KEY = DeviceInfo2(false, "0000", Side.LEFT)
        val RIGHT_KEY = DeviceInfo2(false, "1111", Side.RIGHT)
    }

    /**
     * Keeps the source intervals and overall start/end, setting only each item's value to 0, so a
     * missing side gets the same time buckets as the side that did report.
     */
    private fun zeroBreakdown(availableUsageTimeBreakdown: UsageTimeDataBreakdown): UsageTimeDataBreakdown =
        availableUsageTimeBreakdown.copy(items = availableUsageTimeBreakdown.items.map { item -> item.copy(value = 0) })


    /**
     * Returns null when the side has no device or its device isCrosTx; this is the single rule
     * that keeps such sides out of every breakdown-filling path.
     */
    private fun pairForSide(
        deviceSide: Side,
        fakeBreakdown: UsageTimeDataBreakdown
    ): Pair<DeviceInfo2, UsageTimeDataBreakdown>? = if (deviceSide == Side.LEFT) {
        val leftInfo = leftDeviceInfo
        if (leftInfo != null && !leftInfo.isCrosTx) {
            LEFT_KEY to fakeBreakdown
        } else {
            null
        }
    } else {
        val rightInfo = rightDeviceInfo
        if (rightInfo != null && !rightInfo.isCrosTx) {
            RIGHT_KEY to fakeBreakdown
        } else {
            null
        }
    }

    /**
     * Generates device specific zero filled breakdown maps.
     */
    private fun buildZeroBreakdownPerDevice(
        startDate: Long,
        endDate: Long,
        period: HealthTimePeriod
    ): Map<DeviceInfo2, UsageTimeDataBreakdown> {
        val fakeBreakdown = buildZeroBreakdown(startDate, endDate, period)
        // With both sides eligible, LEFT_KEY and RIGHT_KEY map to one shared breakdown instance;
        // with neither eligible the map is empty.
        return buildMap {
            pairForSide(Side.LEFT, fakeBreakdown)?.let { put(it.first, it.second) }
            pairForSide(Side.RIGHT, fakeBreakdown)?.let { put(it.first, it.second) }
        }
    }

    /**
     * Generates zero usage values.
     */
    private fun buildZeroUsagePerDevice(): Map<DeviceInfo2, UsageTimes.UsageTime> {
        return buildMap {
            zeroPairForSide(Side.LEFT)?.let { put(it.first, it.second) }
            zeroPairForSide(Side.RIGHT)?.let { put(it.first, it.second) }
        }
    }

    /**
     * Same eligibility rule as pairForSide, but yields a UsageTime of 0 instead of a breakdown.
     */
    private fun zeroPairForSide(deviceSide: Side): Pair<DeviceInfo2, UsageTimes.UsageTime>? =
        if (deviceSide == Side.LEFT) {
            val leftInfo = leftDeviceInfo
            if (leftInfo != null && !leftInfo.isCrosTx) {
                LEFT_KEY to UsageTimes.UsageTime(0)
            } else {
                null
            }
        } else {
            val rightInfo = rightDeviceInfo
            if (rightInfo != null && !rightInfo.isCrosTx) {
                RIGHT_KEY to UsageTimes.UsageTime(0)
            } else {
                null
            }
        }

    /**
     * Prefers the first entry whose serial equals the searched device's serial. With no device or
     * no match, it falls back to the key with the smallest serialNumber by its natural ordering,
     * and it returns null only for an empty map; e.g. searching "B" among keys "A" and "C" yields
     * "A".
     */
    private fun <V> findUsagePairForDevice(
        searchedDeviceInfo: HearingDevice?,
        usageTimePerDevice: Map<DeviceInfo2, V>
    ): Pair<DeviceInfo2, V>? {
        if (searchedDeviceInfo != null) {
            val mostLikely = usageTimePerDevice.filterKeys { it.serialNumber == searchedDeviceInfo.serialNumber }.entries.firstOrNull()
            if (mostLikely != null) {
                return mostLikely.key to mostLikely.value
            }
        }

        // fall back to the device with the lowest serial number
        return usageTimePerDevice.keys.minByOrNull { it.serialNumber }?.let { key ->
            usageTimePerDevice[key]?.let { value -> key to value }
        }
    }

    private fun expandBreakdownPair(
        inputDeviceUsageStatistics: Pair<DeviceInfo2, UsageTimeDataBreakdown>,
        correspondingSideOfPairedDeviceInfo: HearingDevice
    ): Map<DeviceInfo2, UsageTimeDataBreakdown> {
        // Only an entry that really belongs to the group's device on that side gets a zeroed
        // partner; an entry picked by the serial fallback is returned alone.
        if (inputDeviceUsageStatistics.first.serialNumber == correspondingSideOfPairedDeviceInfo.serialNumber) {
            val correspondingSide = inputDeviceUsageStatistics.first.side.opposite()
            // The partner is built from the found side's own breakdown, so both sides share
            // identical interval boundaries.
            val correspondingUsageStatistics = zeroBreakdown(inputDeviceUsageStatistics.second)

            return buildMap {
                put(inputDeviceUsageStatistics.first, inputDeviceUsageStatistics.second)
                pairForSide(correspondingSide, correspondingUsageStatistics)?.let { (key, value) ->
                    put(key, value)
                }
            }
        }

        // unknown case, irregular devices
        return mapOf(inputDeviceUsageStatistics)
    }

    private fun expandUsagePair(
        inputDeviceUsageStatistics: Pair<DeviceInfo2, UsageTimes.UsageTime>,
        correspondingSideOfPairedDeviceInfo: HearingDevice
    ): Map<DeviceInfo2, UsageTimes.UsageTime> {
        if (inputDeviceUsageStatistics.first.serialNumber == correspondingSideOfPairedDeviceInfo.serialNumber) {
            // No breakdown is needed here, so the partner is a plain zero total from
            // zeroPairForSide, again skipped for an absent or isCrosTx opposite device.
            val correspondingSide = inputDeviceUsageStatistics.first.side.opposite()

            return buildMap {
                put(inputDeviceUsageStatistics.first, inputDeviceUsageStatistics.second)
                zeroPairForSide(correspondingSide)?.let { (key, value) ->
                    put(key, value)
                }
            }
        }

        // unknown case, irregular devices
        return mapOf(inputDeviceUsageStatistics)
    }

    private fun buildZeroBreakdown(startDate: Long, endDate: Long, period: HealthTimePeriod) : UsageTimeDataBreakdown {
        // Interval boundaries come from dateTimeUtil; the value of every interval is fixed at 0.
        val timePeriodMin = getTimePeriods(startDate, endDate, period)

        return UsageTimeDataBreakdown(timePeriodMin.map { pair ->
            UsageTimeDataInterval(
                value = 0,
                startDate = pair.first,
                endDate = pair.second
            )
        }, startDate = startDate, endDate = endDate)
    }

    /**
     * DAY splits the range into hour ranges and MONTH into day ranges; any other period gives no
     * intervals, so the zero breakdown carries only its overall start and end.
     */
    private fun getTimePeriods(startDate: Long, endDate: Long, period: HealthTimePeriod): List<Pair<Long, Long>> =
        when (period) {
            HealthTimePeriod.DAY -> dateTimeUtil.getHourRanges(startDate, endDate)
            HealthTimePeriod.MONTH -> dateTimeUtil.getDayRanges(startDate, endDate)
            else -> emptyList()
        }

    /**
     * Returns the source map unchanged only when the group has no known devices; otherwise the
     * result holds at most one entry per side, chosen or zero-filled according to whether hiGroup
     * is a DevicePair.
     */
    fun fillBreakdownPerDevice(
        sourceUsageTimeBreakdownPerDevice: Map<DeviceInfo2, UsageTimeDataBreakdown>,
        startDate: Long,
        endDate: Long,
        period: HealthTimePeriod
    ): Map<DeviceInfo2, UsageTimeDataBreakdown> {
        if (leftDeviceInfo == null && rightDeviceInfo == null) {
            // currently synced device is unknown. no checks can be made.
            return sourceUsageTimeBreakdownPerDevice
        }

        // Filtering by the key's side means each side's candidate is only compared against entries
        // reported for that side.
        val availableLeftDeviceStats = sourceUsageTimeBreakdownPerDevice.filterKeys { it.side == Side.LEFT }
        val availableRightDeviceStats = sourceUsageTimeBreakdownPerDevice.filterKeys { it.side == Side.RIGHT }
        val mostLikelyLeftStats = findUsagePairForDevice(leftDeviceInfo, availableLeftDeviceStats)
        val mostLikelyRightStats = findUsagePairForDevice(rightDeviceInfo, availableRightDeviceStats)

        // For a DevicePair both sides are expected; other groups are treated as a single device.
        if (hiGroup is DevicePair) {
            // left and right device are supposed to return values.
            if (mostLikelyLeftStats == null && mostLikelyRightStats == null) {
                // no data for any device.
                return buildZeroBreakdownPerDevice(startDate, endDate, period)
            }

            // Both sides found: their entries are returned as chosen, with nothing zero-filled.
            if (mostLikelyLeftStats != null && mostLikelyRightStats != null) {
                // all data available. No zeros needed.
                return mapOf(mostLikelyLeftStats, mostLikelyRightStats)
            }

            // unfortunate time: only one side is available, but both should be available
            if (mostLikelyLeftStats != null && leftDeviceInfo != null) {
                // Left data exists and the group has a left device, so the right side may get a
                // zeroed copy of the left intervals.
                return expandBreakdownPair(mostLikelyLeftStats, leftDeviceInfo)
            }

            if (mostLikelyRightStats != null && rightDeviceInfo != null) {
                return expandBreakdownPair(mostLikelyRightStats, rightDeviceInfo)
            }
            // Reached when the only found entry came from the fallback for a side whose device
            // info is null; that entry is dropped and all-zero breakdowns are returned instead.
            return buildZeroBreakdownPerDevice(startDate, endDate, period)
        } else {
            // single device has returned data, or none at all

            return if (mostLikelyLeftStats == null && mostLikelyRightStats == null) {
                // create a zero entry
                val correspondingSide = leftDeviceInfo?.side ?: rightDeviceInfo?.side!!
                // The early return leaves at least one device set, so a side is always found here;
                // only that side gets a zero entry, and none if its device isCrosTx.
                val fakeBreakdown = buildZeroBreakdown(startDate, endDate, period)
                buildMap {
                    pairForSide(correspondingSide, fakeBreakdown)?.let { put(it.first, it.second) }
                }
            } else {
                // An entry is returned alone only when its serial matches the group's device on
                // that side. If neither matches, every found entry is kept, so one or two fallback
                // entries come back unchanged.
                if (leftDeviceInfo != null && mostLikelyLeftStats != null && leftDeviceInfo.serialNumber == mostLikelyLeftStats.first.serialNumber) {
                    mapOf(mostLikelyLeftStats)
                } else if (rightDeviceInfo != null && mostLikelyRightStats != null && rightDeviceInfo.serialNumber == mostLikelyRightStats.first.serialNumber) {
                    mapOf(mostLikelyRightStats)
                } else {
                    // edge case: two devices are available for a supposed single device
                    buildMap<DeviceInfo2, UsageTimeDataBreakdown> {
                        mostLikelyLeftStats?.also { put(it.first, it.second) }
                        mostLikelyRightStats?.also { put(it.first, it.second) }
                    }
                }
            }
        }
    }

    /**
     * Same decision path as fillBreakdownPerDevice, applied to single usage totals; zero entries
     * are UsageTime(0) and no date range is needed.
     */
    fun fillUsagePerDevice(
        usageTimePerDevice: Map<DeviceInfo2, UsageTimes.UsageTime>
    ): Map<DeviceInfo2, UsageTimes.UsageTime> {
        if (leftDeviceInfo == null && rightDeviceInfo == null) {
            // currently synced device is unknown. no checks can be made.
            return usageTimePerDevice
        }

        val availableLeftDeviceStats = usageTimePerDevice.filterKeys { it.side == Side.LEFT }
        val availableRightDeviceStats = usageTimePerDevice.filterKeys { it.side == Side.RIGHT }
        // A null device here still yields an entry whenever the side has data, via the
        // smallest-serial fallback.
        val mostLikelyLeftStats = findUsagePairForDevice(leftDeviceInfo, availableLeftDeviceStats)
        val mostLikelyRightStats = findUsagePairForDevice(rightDeviceInfo, availableRightDeviceStats)

        if (hiGroup is DevicePair) {
            // left and right device are supposed to return values.
            if (mostLikelyLeftStats == null && mostLikelyRightStats == null) {
                // no data for any device.
                return buildZeroUsagePerDevice()
            }

            if (mostLikelyLeftStats != null && mostLikelyRightStats != null) {
                // all data available. No zeros needed.
                return mapOf(mostLikelyLeftStats, mostLikelyRightStats)
            }

            // unfortunate time: only one side is available, but both should be available
            if (mostLikelyLeftStats != null && leftDeviceInfo != null) {
                // A left entry whose serial matches the left device gets a zero total for the
                // right side, unless that side is absent or isCrosTx.
                return expandUsagePair(mostLikelyLeftStats, leftDeviceInfo)
            }

            if (mostLikelyRightStats != null && rightDeviceInfo != null) {
                return expandUsagePair(mostLikelyRightStats, rightDeviceInfo)
            }

            // As in the breakdown variant, a lone fallback entry for a side without device info is
            // discarded in favour of zero totals.
            return buildZeroUsagePerDevice()
        } else {
            // single device has returned data, or none at all

            return if (mostLikelyLeftStats == null && mostLikelyRightStats == null) {
                // create a zero entry
                val correspondingSide = leftDeviceInfo?.side ?: rightDeviceInfo?.side!!
                // Only the group's known side is filled, and the map stays empty if that device
                // isCrosTx.
                buildMap {
                    zeroPairForSide(correspondingSide)?.let { put(it.first, it.second) }
                }
            } else {
                // The serial match decides between a single entry and keeping every found entry,
                // mirroring the breakdown variant.
                if (leftDeviceInfo != null && mostLikelyLeftStats != null && leftDeviceInfo.serialNumber == mostLikelyLeftStats.first.serialNumber) {
                    mapOf(mostLikelyLeftStats)
                } else if (rightDeviceInfo != null && mostLikelyRightStats != null && rightDeviceInfo.serialNumber == mostLikelyRightStats.first.serialNumber) {
                    mapOf(mostLikelyRightStats)
                } else {
                    // edge case: two devices are available for a supposed single device
                    buildMap<DeviceInfo2, UsageTimes.UsageTime> {
                        mostLikelyLeftStats?.also { put(it.first, it.second) }
                        mostLikelyRightStats?.also { put(it.first, it.second) }
                    }
                }
            }
        }
    }

}

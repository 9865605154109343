/*
 * Declares the suspending reads for the usage-period log: its UsagePeriods sequence-number object,
 * four tables each bounded by an ArrayContext, and the live usage time paired with charging state.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.DoubleTapStats
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsExerciseMinutes
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsUnixTimeOfBoot
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.mobilecore.ArrayContext

/**
 * Reads of the device's usage period tables and of the live usage time.
 */
interface UsagePeriodsService {
    suspend fun readSeqNumbers(): UsagePeriods
    suspend fun readUsagePeriodsTime(context: ArrayContext): List<UsagePeriodsTime>
    suspend fun readUsagePeriodsTimeOfBoot(context: ArrayContext): List<UsagePeriodsUnixTimeOfBoot>
    suspend fun readUsagePeriodsDoubleTapStats(context: ArrayContext): List<DoubleTapStats>
    suspend fun readUsagePeriodsExerciseMinutes(context: ArrayContext): List<UsagePeriodsExerciseMinutes>
    /**
     * Unlike the live reads of IntervalLoggingService, this one declares no exception for Java
     * callers.
     */
    suspend fun readLiveUsageTime(): StatefulDeviceLiveValue
}

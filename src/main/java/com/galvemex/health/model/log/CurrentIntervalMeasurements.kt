package com.galvemex.health.model.log

import com.galvemex.health.model.bootcycle.BootCycle

/**
 * Contains the non-accumulated values of the current interval with associated [BootCycle].
 *
 * @property currentBootCycle The [BootCycle] the health values are associated with.
 * @property stepCountItem The non-accumulated step count with the [BootCycle] [currentBootCycle] or null.
 * @property distanceItem The non-accumulated distance with the [BootCycle] [currentBootCycle] or null.
 * @property energyItem The non-accumulated energy with the [BootCycle] [currentBootCycle] or null.
 * @property activityLevelTimeItem The non-accumulated activity level time with the [BootCycle] [currentBootCycle] or null.
 * @property ambientTimeItem The non-accumulated ambient time with the [BootCycle] [currentBootCycle] or null.
 * @property streamingTimeItem The non-accumulated streaming time with the [BootCycle] [currentBootCycle] or null.
 */
data class CurrentIntervalMeasurements(
    val currentBootCycle: BootCycle ,
    private val stepCountItem: HealthLog.Item<StepCount>? = null,
    private val distanceItem: HealthLog.Item<Distance>? = null,
    private val energyItem: HealthLog.Item<Energy>? = null,
    private val activityLevelTimeItem: HealthLog.Item<ActivityLevelTime>? = null,
    private val ambientTimeItem: HealthLog.Item<AmbientTime>? = null,
    private val streamingTimeItem: HealthLog.Item<StreamingTime>? = null)
{
    /**
     * Built once at construction in a fixed order: step count, distance, energy, activity level
     * time, ambient time, streaming time. Null entries stay in the list, so each position always
     * refers to the same kind and the size is always six.
     */
    val items : List<HealthLog.Item<out HealthValue<*>>?> =
        listOf(stepCountItem, distanceItem, energyItem, activityLevelTimeItem, ambientTimeItem,
            streamingTimeItem)
}

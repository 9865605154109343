/*
 * Averages a selected integer or double field over a log's items, dividing by the item count
 * unless a divider is given.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * With no items and no divider, this divides 0.0 by 0 and yields NaN.
 */
fun <T : HealthValue<T>> HealthLog<T>.averageBy(divider: Int? = null, selector: (T) -> Int) =
    items.sumOf { item -> selector(item.value) }.toDouble() / (divider ?: items.size)

fun <T : HealthValue<T>> HealthLog<T>.averageByDouble(divider: Int? = null, selector: (T) -> Double) =
    items.sumOf { item -> selector(item.value) }.toDouble() / (divider ?: items.size)

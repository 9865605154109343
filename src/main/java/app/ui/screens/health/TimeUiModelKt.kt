/*
 * Turns a UsageTime's seconds into a TimeUiModel, giving null only when hours and minutes are both
 * negative; the faded variant wraps that result.
 */
package app.ui.screens.health

import app.usage.UsageTimes.UsageTime

fun UsageTime.toFadedUiModel(isFaded: Boolean): FadeableTimeUiModel? {
    val time = toRangeOrNull() ?: return null
    return FadeableTimeUiModel(time, isFaded)
}

fun UsageTime.toRangeOrNull(): TimeUiModel? {
    val time = TimeUiModel(seconds)
    return takeIf { time.hours >= 0 || time.minutes >= 0 }?.let { time }
}

/*
 * Splits a second count into whole hours and leftover minutes and drops the seconds, so 3725
 * seconds gives 1 hour and 2 minutes.
 */
package app.ui.screens.health

import kotlin.time.Duration.Companion.seconds

data class TimeUiModel(val totalTimeInSeconds: Int) {
    val hours: Int
    val minutes: Int

    init {
        val duration = totalTimeInSeconds.seconds
        val pair = duration.toComponents { hours, minutes, _, _ ->
            Pair(hours, minutes)
        }

        // toComponents gives the hours as a Long, so they are narrowed here.
        hours = pair.first.toInt()
        minutes = pair.second
    }
}

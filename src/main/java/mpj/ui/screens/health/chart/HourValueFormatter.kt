/*
 * Turns an x-axis value into an hour label, either "HH:mm" or a 12-hour AM/PM form.
 */
package mpj.ui.screens.health.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.floor

class HourValueFormatter(
    private val is24HourFormat: Boolean
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val hour = floor(value).toInt()
        // Values are floored first, so 23.9 still reads as 23, while 24 or any negative value
        // gives an empty label.
        if (hour !in 0..23) return ""

        return if (is24HourFormat) {
            LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern("HH:mm"))
        } else {
            when {
                hour == 0 -> "12 AM"
                hour < 12 -> "$hour AM"
                hour == 12 -> "12 PM"
                else -> "${hour - 12} PM"
            }
        }
    }
}

/*
 * Shows a zero-based x value as a one-based, two-digit day, so 0.0 becomes "01" and 9.0 becomes
 * "10".
 */
package mpj.ui.screens.health.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.floor

class TwoDigitValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val day = floor(value + 1).toInt() // Val 0 is 1st
        return String.format("%02d", day)
    }
}

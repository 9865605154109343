/*
 * A BarEntry that keeps an integer rawValue alongside the x and y it passes on.
 */
package mpj.ui.screens.health.chart

import com.github.mikephil.charting.data.BarEntry

data class UsageTimeBarEntry(
    val rawValue: Int,
    val initValueX: Float,
    val initValueY: Float
) : BarEntry(initValueX, initValueY)

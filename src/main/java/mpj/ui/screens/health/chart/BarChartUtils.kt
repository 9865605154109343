/*
 * Holds constants and helpers for sizing bars in MPAndroidChart. Pixel widths are turned into
 * x-axis value units through the chart's Transformer. barWidthFraction measures how many pixels
 * one x unit spans, and clampedBarWidth uses that to cap the data's bar width.
 */
package mpj.ui.screens.health.chart

import android.graphics.RectF
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.Transformer

const val barWidthDp = 40.0f
const val zeroValue = 0.0f
const val halfValue = 0.5f
const val defaultBarWidth = 0.2f
const val hoursInDay = 24.0f
const val monthDays = 31.0f
const val secondsInMinute = 60.0f
const val secondsInHour = 3600.0f
const val chartHeightDp = 65.0f
const val axisLabelWidthDp = 26.0f
const val yAxisInterval = 15.0
const val smallYAxisInterval = 6.0
const val halfHoursInDay = 48
const val barWidthRatio = 0.8f
const val maxChartWidthDp = 1166
const val groupBarWidth = 0.32f

// region Helpers
fun calculateGroupSpace(barWidth: Float, barSpace: Float): Float =
    (1 - (2 * barWidth) - (2 * barSpace))

fun halfBarWidth(barWidth: Float): Float = barWidth / 2

// Convert a desired pixel width into a fraction of one x-axis unit.
fun barWidthFraction(
    trans: Transformer,
    barWidthRect: RectF,
    desiredBarWidthPixels: Float
): Float {
    // resetRect makes a rect that is one x unit wide, so after mapping its pixel width equals the
    // pixels per unit. A desired 40px against 200px per unit gives 0.2.
    trans.apply {
        barWidthRect.resetRect()
        rectValueToPixel(barWidthRect)
    }
    return desiredBarWidthPixels / barWidthRect.width()
}

// Uses the smaller of the data's bar width and the desired pixel width.
fun BarDataProvider.clampedBarWidth(
    trans: Transformer,
    barWidthRect: RectF,
    desiredBarWidthPixels: Float
): Float =
    minOf(barWidth, barWidthFraction(trans, barWidthRect, desiredBarWidthPixels))

/**
 * Falls back to defaultBarWidth when the chart has no bar data.
 */
val BarDataProvider.barWidth: Float
    get() = barData?.barWidth ?: defaultBarWidth

val BarData.isMultiBars: Boolean
    get() = this.dataSets.size > 1

fun RectF.resetRect() {
    set(0f, 0f, 1f, 0f)
}
// endregion

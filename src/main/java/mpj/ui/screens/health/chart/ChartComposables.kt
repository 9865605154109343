/*
 * Draws the health usage-time bar chart in Compose by hosting an MPAndroidChart BarChart inside
 * AndroidView, with a Y-axis unit label laid over it and a legend below. BarChartView is the entry
 * point: it reads which sides occur in the breakdown, stacks the chart and label in a Box, then
 * adds the legend. UsageTimeBarChartComponent configures the chart once in its factory, and on
 * every update rebuilds left and right datasets from the statistics, groups them when both exist,
 * sets axis ranges, the goal limit line, the tooltip marker, the visible window and the scroll
 * position. The HealthTimePeriod drives most choices: axis maxima, X formatter, label interval,
 * how many bars are visible and whether the average legend entry appears.
 */
package mpj.ui.screens.health.chart

import android.graphics.RectF

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils

import mpj.domain.model.UsageTimeGoal
import app.domain.health.toHours
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.TextStyles
import app.ui.screens.health.UsageTimeBreakdownChartUIModel

/**
 * Step added to the X position of each successive entry, so entries sit at 0, 1, 2 and so on.
 */
private const val DEFAULT_SCALE = 1
private const val ANIMATION_DURATION_MS = 800

/**
 * One legend entry: a filled dot of radius 4dp in the given color, followed by the label; the
 * colors passed in by UsageBarChartLegend match the dataset colors set in the chart update.
 */
@Composable
private fun DrawLegendItem(color: Color, label: String) {
    Row(
        modifier = Modifier.padding(
            end = dimensionResource(R.dimen.health_chart_legend_item_end_padding)
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Canvas(
            modifier = Modifier
                .wrapContentSize(Alignment.CenterStart)
                .padding(4.dp)
                .align(Alignment.CenterVertically),
        ) {
            drawCircle(
                color = color,
                radius = 4.dp.toPx(),
            )
        }
        Text(
            text = label,
            modifier = Modifier.padding(
                start = 8.dp
            ),
            textAlign = TextAlign.Start,
            style = TextStyles.Default3,
        )
    }
}

/**
 * Legend entry for the teal dashed goal line that the chart adds only in MONTH, which is why
 * UsageBarChartLegend shows it only for that period.
 */
@Composable
private fun DrawAverageDashLineLegendItem() {
    Row(
        modifier = Modifier.padding(
            end = dimensionResource(R.dimen.health_chart_legend_item_end_padding)
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Draw the dashed line
        Canvas(
            modifier = Modifier
                .wrapContentSize(Alignment.CenterStart)
                .padding(4.dp)
                .align(Alignment.CenterVertically),
        ) {
            val lineColor = AppColors.Teal
            val dashSize = 8f
            val gapSize = 8f
            val strokeWidth = 2.dp.toPx()

            // Define the pattern: dash-gap-dash-gap...
            val dashPathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashSize, gapSize),
                phase = 0f
            )
            // With 8px dashes and 8px gaps over a 24px line, the pattern gives a dash from 0 to 8,
            // a gap, and a dash from 16 to 24.
            drawLine(
                color = lineColor,
                start = Offset(0f, 0f),
                end = Offset(24f, 0f),
                strokeWidth = strokeWidth,
                pathEffect = dashPathEffect
            )
        }

        Text(
            text = stringResource(
                R.string.health_chart_legend_average
            ),
            modifier = Modifier
                .padding(
                    start = 10.dp
                ),
            textAlign = TextAlign.Start,
            style = TextStyles.Default3,
        )
    }
}

/**
 * Unit label drawn in teal and aligned to the end; BarChartView places it at the top-end corner of
 * the Box, over the chart.
 */
@Composable
private fun DrawYAxisMeasurementLabel(stringRes: Int) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        Text(
            text = stringResource(stringRes),
            textAlign = TextAlign.End,
            style = TextStyles.Default3.copy(
                color = AppColors.Teal,
            ),
        )
    }
}

private fun HealthTimePeriod.isMonthPeriod(): Boolean {
    return HealthTimePeriod.MONTH == this
}

/**
 * Initial X-axis maximum set in the factory; each update replaces it with the larger of the entry
 * count and 24.
 */
private fun HealthTimePeriod.getMaxBars(): Float {
    return when (this) {
        HealthTimePeriod.MONTH -> 31f
        else -> 24f
    }
}

/**
 * Shared maximum for both Y axes, so every bar height is measured against 26 in MONTH and 65 in
 * every other period.
 */
private fun HealthTimePeriod.getYAxisMaxValue(): Float {
    return when (this) {
        HealthTimePeriod.MONTH -> 26f
        else -> 65f // Default
    }
}

/**
 * Turns a raw record value into a bar height, with a fixed small height for low values. Examples:
 * DAY 30 gives 0.8 and DAY 120 gives 2.0; MONTH 1000 gives 0.32 and MONTH 7200 gives 2.0; other
 * periods pass the value through unchanged.
 */
private fun scaleBarValue(
    value: Int,
    period: HealthTimePeriod,
    currentIndex: Int,
    highlightIndex: Int
): Float {
    // A zero after the highlighted index is drawn with no height instead of the minimum height.
    // With highlightIndex 5, a zero at index 7 returns 0f, while a zero at index 3 still gets 0.8
    // in DAY.
    if (value == 0 && highlightIndex > -1 && currentIndex > highlightIndex) {
        return 0f
    }
    return when (period) {
        HealthTimePeriod.DAY -> if (value > 48) value.toFloat() / 60f else 0.8f
        HealthTimePeriod.MONTH -> if (value > 1166) value.toFloat() / 3600f else 0.32f
        else -> value.toFloat()
    }
}

/**
 * DAY labels come from HourValueFormatter, which receives the 12/24-hour choice; every other
 * period uses TwoDigitValueFormatter.
 */
private fun HealthTimePeriod.createXAxisFormatter(is24HourFormat: Boolean): ValueFormatter {
    return when (this) {
        HealthTimePeriod.DAY -> HourValueFormatter(is24HourFormat)
        else -> TwoDigitValueFormatter()
    }
}

/**
 * Only DAY and MONTH map to a string resource; every other period returns -1.
 */
fun HealthTimePeriod.getYAxisLabelResId(): Int {
    return when (this) {
        HealthTimePeriod.DAY -> R.string.health_chart_y_axis_label_day
        HealthTimePeriod.MONTH -> R.string.health_chart_y_axis_label_month
        else -> -1
    }
}

/**
 * Used for MONTH; with a highlight the view scrolls over two seconds to center that bar, otherwise
 * it jumps to the X-axis minimum.
 */
private fun BarChart.focusOnHighlight(item: UsageTimeBreakdownChartUIModel) {
    if (item.highlightIndex > -1) {//highlight has value!
        centerViewToAnimated(item.highlightIndex.toFloat(), 0f, YAxis.AxisDependency.LEFT, 2000L)
    } else {
        moveViewToX(xAxis.axisMinimum)
    }
}

/**
 * Used for every period except MONTH; unlike focusOnHighlight, it jumps to the first index with a
 * nonzero value when nothing is highlighted.
 */
private fun BarChart.focusOnHighlightOffset(item: UsageTimeBreakdownChartUIModel) {
    if (item.highlightIndex > -1) {//highlight has value!
        centerViewToAnimated(item.highlightIndex.toFloat(), 0f, YAxis.AxisDependency.LEFT, 2000L)
    } else {
        moveViewToX(item.firstNonZeroValueIndex.toFloat())
    }
}

/**
 * Left and right entries appear only for sides present in the data, each in the same color as that
 * side's dataset.
 */
@Composable
private fun UsageBarChartLegend(
    showLeftSideLegend: Boolean,
    showRightSideLegend: Boolean,
    healthTimePeriod: HealthTimePeriod
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (showLeftSideLegend) {
            DrawLegendItem(
                color = AppColors.Success,
                label = stringResource(
                    R.string.health_chart_legend_left
                )
            )
        }
        if (showRightSideLegend) {
            DrawLegendItem(
                color = AppColors.Divider,
                label = stringResource(
                    R.string.health_chart_legend_right
                )
            )
        }

        if (healthTimePeriod == HealthTimePeriod.MONTH) {
            DrawAverageDashLineLegendItem()
        }

    }
}

/**
 * The modifier argument reaches only the chart view; the Box builds its own fill-and-pad modifier.
 */
@Composable
fun BarChartView(
    period: HealthTimePeriod,
    is24HourFormat: Boolean,
    usageTimeGoal: UsageTimeGoal,
    usageTimeBreakdownChartUIModel: UsageTimeBreakdownChartUIModel,
    shouldResetChart: Boolean,
    resetHighlightFlagFunc: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Sides of all devices in the breakdown; null statistics give an empty list, so neither side's
    // legend entry is shown.
    val allActiveSidesFoundInBreakdown = usageTimeBreakdownChartUIModel.usageTimeBreakdownStatistics?.keys?.map { it.side }
        ?: listOf<Side>()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        UsageTimeBarChartComponent(
            period, usageTimeBreakdownChartUIModel, is24HourFormat, usageTimeGoal, shouldResetChart, resetHighlightFlagFunc, modifier
        )

        DrawYAxisMeasurementLabel(stringRes = period.getYAxisLabelResId())
    }

    UsageBarChartLegend(
        showLeftSideLegend = allActiveSidesFoundInBreakdown.any { it == Side.LEFT },
        showRightSideLegend = allActiveSidesFoundInBreakdown.any { it == Side.RIGHT },
        period,
    )
}

/**
 * The factory runs once per view and holds only fixed configuration; the update lambda runs on the
 * first composition and again on recompositions, rebuilding all data and viewport state from the
 * current arguments.
 */
@Composable
private fun UsageTimeBarChartComponent(
    healthTimePeriod: HealthTimePeriod,
    item: UsageTimeBreakdownChartUIModel,
    is24HourFormat: Boolean,
    usageTimeGoal: UsageTimeGoal,
    shouldResetChart: Boolean,
    resetHighlightFlagFunc: () -> Unit,
    modifier: Modifier = Modifier
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val barChart = BarChart(context).apply {
                // A tap highlights the whole bar, while dragging never highlights, so a drag only
                // pans; all zoom gestures are turned off.
                isHighlightPerTapEnabled = true
                isHighlightFullBarEnabled = true
                isHighlightPerDragEnabled = false
                setPinchZoom(false)
                isDoubleTapToZoomEnabled = false
                isScaleXEnabled = false
                isScaleYEnabled = false
                description.isEnabled = false
                legend.isEnabled = false
                setExtraTopOffset(40f)
                // Replaces the default bar renderer with UsageTimeBarChartRenderer, built from
                // this chart.
                val builder = UsageTimeBarChartRenderer.Builder(this)
                renderer = UsageTimeBarChartRenderer(builder)
                // Datasets keep the default LEFT dependency, so the hidden left axis scales the
                // bars; the visible right axis gets the same 0..max range so its labels match the
                // bar heights.
                val maxBarValue = healthTimePeriod.getYAxisMaxValue()
                axisLeft.apply {
                    this.isEnabled = false
                    this.axisMinimum = 0f
                    this.axisMaximum = maxBarValue
                    this.setDrawGridLines(false)
                    this.setDrawAxisLine(false)
                    this.setDrawLabels(false)
                }
                axisRight.apply {
                    this.axisMinimum = 0f
                    this.axisMaximum = maxBarValue
                    this.setDrawZeroLine(true)
                    this.setDrawAxisLine(false)
                    this.setDrawTopYLabelEntry(true)
                    this.setDrawLimitLinesBehindData(true)
                    this.setTextSize(14f)
                    this.setTextColor(Color.Black.toArgb())
                }
                val maxBars = healthTimePeriod.getMaxBars()
                xAxis.apply {
                    this.axisMinimum = 0f
                    this.axisMaximum = maxBars
                    this.setPosition(XAxis.XAxisPosition.BOTTOM)
                    this.setDrawGridLines(false)
                    this.setDrawLimitLinesBehindData(true)
                    this.setValueFormatter(healthTimePeriod.createXAxisFormatter(is24HourFormat))
                    // Offsets the chart view itself, not the axis
                    offsetLeftAndRight(0)
                    this.setTextSize(14f)
                    this.setTextColor(Color.Black.toArgb())
                }
            }
            barChart
        },
        update = { barChart ->
            val statistics = item.usageTimeBreakdownStatistics
            val leftEntries = arrayListOf<BarEntry>()
            val rightEntries = arrayListOf<BarEntry>()
            val isMonthPeriod = healthTimePeriod.isMonthPeriod()

            if (isMonthPeriod) {
                // In MONTH the X-axis renderer is rebuilt on every update so the selected label
                // follows the current highlightIndex.
                val xAxisRendererBuilder = SelectableLabelXAxisRenderer.Builder(barChart)
                    .apply {
                        selectedIndex = item.highlightIndex
                    }
                barChart.setXAxisRenderer(SelectableLabelXAxisRenderer(xAxisRendererBuilder))
            }

            val targetLabelCount = if (healthTimePeriod == HealthTimePeriod.DAY) 15.0 else 6.0

            barChart.rendererRightYAxis = CustomIntervalYAxisRenderer(
                customInterval = targetLabelCount,
                viewPortHandler = barChart.viewPortHandler,
                yAxis = barChart.axisRight,
                trans = barChart.getTransformer(YAxis.AxisDependency.RIGHT)
            )

            var entryIndex = 0
            val highlightIndex = item.highlightIndex

            statistics?.keys?.forEach { device ->
                val usageTimeBreakdownRecords = statistics[device]
                // Left records are collected in a first pass. entryIndex runs on across all left
                // devices, then restarts at 0 for the right pass, so index n on each side refers
                // to the same X slot.
                if (device.side == Side.LEFT && usageTimeBreakdownRecords != null) {
                    usageTimeBreakdownRecords.items.forEach {
                        // Each entry keeps the raw value and the scaled height; the animation
                        // check below sums initValueY from these entries.
                        val scaledValue = scaleBarValue(it.value, healthTimePeriod, entryIndex, highlightIndex)
                        leftEntries.add(
                            UsageTimeBarEntry(it.value, entryIndex.toFloat(), scaledValue)
                        )
                        // Advances to the next X slot; DEFAULT_SCALE is 1.
                        entryIndex += DEFAULT_SCALE
                    }
                }
            }
            entryIndex = 0
            statistics?.keys?.forEach { device ->
                val usageTimeBreakdownRecords = statistics[device]
                // Same walk for the right side; with both sides present the two datasets have
                // matching X positions for grouping.
                if (device.side == Side.RIGHT && usageTimeBreakdownRecords != null) {
                    usageTimeBreakdownRecords.items.forEach {
                        val scaledValue = scaleBarValue(it.value, healthTimePeriod, entryIndex, highlightIndex)
                        rightEntries.add(
                            UsageTimeBarEntry(it.value, entryIndex.toFloat(), scaledValue)
                        )
                        entryIndex += DEFAULT_SCALE
                    }
                }
            }
            val dataSets = arrayListOf<IBarDataSet>()
            if (leftEntries.isNotEmpty()) {
                // Left bars use AppColors.Success, the color of the left legend dot.
                val ds = BarDataSet(leftEntries, "Left")
                ds.color = AppColors.Success.toArgb()
                dataSets.add(ds)
            }
            if (rightEntries.isNotEmpty()) {
                // Right bars use AppColors.Divider, the color of the right legend dot.
                val ds = BarDataSet(rightEntries, "Right")
                ds.color = AppColors.Divider.toArgb()
                dataSets.add(ds)
            }

            // Animate unless some previous data set kept the same entries
            // and its total value dropped by less than 1.0.
            if (item.isLiveValueAvailableForEachDevice) {
                // barChart.data still holds the previous update's data here, since the new BarData
                // is assigned later; this also holds when a reset is requested.
                val previousBarData: BarData? = barChart.data
                if (previousBarData != null && previousBarData.dataSets != null) {
                    val previousDataSets: List<IBarDataSet?> = previousBarData.dataSets
                    // Pairs old and new sets by position; extra sets on either side are dropped,
                    // and an empty result still leads to animation.
                    val zippedDataSets = previousDataSets.zip(dataSets)
                    val shouldAnimate = if (zippedDataSets.isEmpty()) {
                        true
                    } else {
                        zippedDataSets.all { entry ->
                            val oldBarDataSet = entry.first as BarDataSet
                            val newBarDataSet = entry.second as BarDataSet
                            // oldEntriesLeft comes from the previous set and oldEntriesRight from
                            // the new set at the same position; diff is the old total minus the
                            // new total.
                            val oldEntriesLeft = oldBarDataSet.values.map { it as UsageTimeBarEntry }
                            val oldEntriesRight = newBarDataSet.values.map { it as UsageTimeBarEntry }
                            val leftUsage = oldEntriesLeft.map { it.initValueY }.sum()
                            val rightUsage = oldEntriesRight.map { it.initValueY }.sum()

                            val diff = leftUsage - rightUsage
                            oldEntriesLeft != oldEntriesRight || diff >= 1f
                        }
                    }
                    // Only the Y animation is started here; the new data is assigned after it.
                    if (shouldAnimate) {
                        //animate chart change if data is changed
                        barChart.animateY(ANIMATION_DURATION_MS, Easing.EaseOutSine)
                    }
                }
            }

            val barData = BarData(dataSets)
            barData.setDrawValues(false)

            if (dataSets.isNotEmpty()) {
                // Use a placeholder viewport for bar width calculation
                val placeholderViewport = RectF(0f, 0f, 1f, 0f)
                // The first dataset's axis dependency (LEFT by default) selects the transformer
                // used to measure the width, with 16dp passed in pixels.
                val transformer = barChart.getTransformer(barData.dataSets.first().axisDependency)
                val clampedWidth = barChart.clampedBarWidth(transformer, placeholderViewport, Utils.convertDpToPixel(16f))
                barData.barWidth = clampedWidth

                // Only apply group spacing when multiple datasets (left + right) exist
                if (barData.isMultiBars) {
                    // The space between bars in a group is half the bar width; for example a width
                    // of 0.4 gives 0.2, and calculateGroupSpace gets both values for the space
                    // between groups.
                    val groupSpaceWidth = clampedWidth / 2
                    val groupBarSpace = calculateGroupSpace(clampedWidth, groupSpaceWidth)
                    // MPAndroidChart groupBars lays out the grouped sets starting at X 0, which is
                    // why the axis starts at 0 in the grouped case below.
                    barData.groupBars(0f, groupBarSpace, groupSpaceWidth)
                    // Grouped bars straddle their X value, so labels are centered on the groups; a
                    // single set keeps labels on the bar positions.
                    barChart.xAxis.setCenterAxisLabels(true)
                } else {
                    barChart.xAxis.setCenterAxisLabels(false)
                }
            }

            val maximumCount = if (leftEntries.size > rightEntries.size) leftEntries.size.toFloat() else rightEntries.size.toFloat()
            val startValueX = if (barData.isMultiBars) 0f else -0.5f

            val graphHorizontalSpan = maxOf(maximumCount, 24f)

            barChart.xAxis.apply {
                // Overrides the minimum and maximum set in the factory on every update.
                this.axisMinimum = startValueX
                this.axisMaximum = graphHorizontalSpan
            }

            barChart.axisRight.apply {
                // In MONTH old limit lines are removed before adding one, so repeated updates
                // never stack goal lines; other periods never add one here.
                if (healthTimePeriod == HealthTimePeriod.MONTH) {
                    removeAllLimitLines()

                    // Drawn at the goal converted to hours, on the same scale as the MONTH bars;
                    // limit lines sit behind the data as set in the factory.
                    val limitLine = LimitLine(usageTimeGoal.toHours().toFloat(), "")
                    limitLine.lineColor = AppColors.Teal.toArgb()
                    limitLine.lineWidth = 2f
                    limitLine.enableDashedLine(10f, 10f, 0f)
                    addLimitLine(limitLine)
                }
            }

            val tooltipGenerator = TooltipGenerator()

            if (shouldResetChart) {
                // Clears the chart before new data is set, then calls resetHighlightFlagFunc.
                barChart.clear()
                resetHighlightFlagFunc.invoke()
            }

            barChart.data = barData

            val marker = BarChartTooltip(
                context = barChart.context,
                tooltipGenerator::getTooltipItems
            )
            marker.chartView = barChart
            barChart.marker = marker


            // Enable horizontal drag/pan to explore all available data
            barChart.isDragXEnabled = true

            // Restrict minimum zoom to 1 bar
            barChart.setVisibleXRangeMinimum(1f)

            // Center on highlight if one exists
            if (healthTimePeriod == HealthTimePeriod.MONTH) {
                // MONTH shows at most 8 bars at a time and every other period at most 6; these
                // limits are set after the new data is assigned.
                barChart.setVisibleXRangeMaximum(8f)
                barChart.setMaxVisibleValueCount(8)
                barChart.setFitBars(false)
                // Scrolling comes last, once data, axis range and visible window are all set.
                barChart.focusOnHighlight(item)
            } else {
                barChart.setVisibleXRangeMaximum(6f)
                barChart.setMaxVisibleValueCount(6)
                barChart.setFitBars(false)
                barChart.focusOnHighlightOffset(item)
            }

            (barChart.data as BarData).notifyDataChanged()
            barChart.invalidate()
        }
    )
}

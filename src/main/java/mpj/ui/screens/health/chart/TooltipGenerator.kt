/*
 * Builds the tooltip rows for a tapped bar. For each BarDataSet in the chart, it finds the entry
 * in the same whole-number x slot and formats its raw value as hours and minutes, paired with the
 * data set's colour. It returns an empty list when the context, a bar chart, its data or a
 * BarEntry is missing.
 */
package mpj.ui.screens.health.chart

import android.content.Context
import mpj.ui.AppResources
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.ui.screens.health.TimeUiModel
import mpj.ui.screens.health.chart.BarChartTooltip.ChartTooltipItem
import kotlin.math.floor

class TooltipGenerator {

    // Create the tooltip items based on the bar chart data
    fun getTooltipItems(
        entry: Entry,
        chart: Chart<*>?,
        context: Context?
    ): List<ChartTooltipItem> {
        val barChart = chart as? BarChart
        if (context == null || barChart == null || barChart.barData == null) {
            return emptyList()
        }

        if (entry !is BarEntry) {
            return emptyList()
        }

        val usageTimeFormat = context.getString(AppResources.Strings.usage_time_format)

        val dataSets = barChart.barData.dataSets
        val validDataSets = dataSets.filterIsInstance<BarDataSet>()

        // Data sets with no entry in the slot add no row, so the list can hold fewer rows than
        // there are data sets.
        return validDataSets.mapNotNull { dataSet ->
            findTooltipItem(dataSet, entry, usageTimeFormat)
        }
    }

    // Find the tooltip item for a specific data set and entry
    private fun findTooltipItem(
        dataSet: BarDataSet,
        entry: BarEntry,
        usageTimeFormat: String
    ): ChartTooltipItem? {
        // Flooring puts x values such as 3.0 and 3.4 in the same slot 3; the first match wins.
        val matchingEntry = dataSet.values.find { floor(it.x) == floor(entry.x) }

        return matchingEntry?.let {
            // A matching entry of any other type throws a ClassCastException here.
            val usageEntry = it as UsageTimeBarEntry
            val t = TimeUiModel(usageEntry.rawValue)
            // The format string receives hours first, then minutes.
            val t2 = String.format(usageTimeFormat, t.hours, t.minutes)
            ChartTooltipItem(t2, dataSet.color)
        }
    }

}

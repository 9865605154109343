/*
 * Renders a y-axis whose labels sit at the fixed step customInterval, rather than a step derived
 * from the label count. computeAxisValues writes the entries, the entry count, the decimals and
 * the centred entries straight into the axis fields. labelCount only decides whether the axis is
 * empty and, when labels are forced, how many there are. The entry arrays are reallocated only
 * when they are too small, so mEntryCount, not the array size, marks the valid entries.
 */
package mpj.ui.screens.health.chart

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10

class CustomIntervalYAxisRenderer(
    private val customInterval: Double,
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?
) : YAxisRenderer(viewPortHandler, yAxis, trans) {
    override fun computeAxisValues(min: Float, max: Float) {
        var yMin = min
        val yMax = max
        var labelCount = mAxis.labelCount
        val range = abs((yMax - yMin).toDouble())
        // A zero label count or a zero or infinite range leaves the axis with no labels.
        if (labelCount == 0 || range <= 0 || range.isInfinite()) {
            mAxis.mEntries = FloatArray(0)
            mAxis.mCenteredEntries = FloatArray(0)
            mAxis.mEntryCount = 0
            return
        }
        var interval = customInterval
        // Granularity acts as a floor on the custom step.
        if (mAxis.isGranularityEnabled && interval < mAxis.granularity) {
            interval = mAxis.granularity.toDouble()
        }
        // With centring, the count starts at one because first is moved one interval lower below.
        var n = if (mAxis.isCenterAxisLabelsEnabled) 1 else 0
        if (mAxis.isForceLabelsEnabled) {
            // Forced labels ignore customInterval and split the range evenly. For example, a range
            // of 60 with 5 labels gives a step of 15.
            interval = (range.toFloat() / (labelCount - 1)).toDouble()
            mAxis.mEntryCount = labelCount
            if (mAxis.mEntries.size < labelCount) {
                mAxis.mEntries = FloatArray(labelCount)
            }
            for (i in 0..<labelCount) {
                mAxis.mEntries[i] = yMin
                yMin += interval.toFloat()
            }
        } else {
            // first is the lowest multiple of the interval at or above yMin, and last is the
            // highest at or below yMax. nextUp keeps last inside the loop despite float rounding.
            // For example, 0 to 50 with step 15 yields 0, 15, 30 and 45.
            var first = if (interval == 0.0) 0.0 else ceil(yMin / interval) * interval
            if (mAxis.isCenterAxisLabelsEnabled) {
                first -= interval
            }
            var last = if (interval == 0.0) 0.0 else Utils.nextUp(floor(yMax / interval) * interval)
            var f: Double
            if (interval != 0.0) {
                f = first
                while (f <= last) {
                    ++n
                    f += interval
                }
            }
            val count = n
            labelCount = count
            mAxis.mEntryCount = count
            if (mAxis.mEntries.size < count) {
                mAxis.mEntries = FloatArray(count)
            }
            f = first
            var i = 0
            while (i < count) {
                // Replaces negative zero with positive zero, so the label does not read "-0".
                if (f == 0.0) {
                    f = 0.0
                }
                mAxis.mEntries[i] = f.toFloat()
                f += interval
                ++i
            }
        }
        // Steps below 1 need ceil(-log10(step)) decimals; for example, 0.5 needs 1 and 0.05 needs
        // 2.
        if (interval < 1) {
            mAxis.mDecimals = ceil(-log10(interval)).toInt()
        } else {
            mAxis.mDecimals = 0
        }
        if (mAxis.isCenterAxisLabelsEnabled) {
            if (mAxis.mCenteredEntries.size < labelCount) {
                mAxis.mCenteredEntries = FloatArray(labelCount)
            }
            // Centred labels sit half a step above each entry, for example 7.5 for a step of 15.
            val offset = interval.toFloat() / 2f
            for (i in 0..<labelCount) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset
            }
        }
    }
}

/*
 * Draws a bar chart whose bars have rounded corners, and marks a highlighted bar with a padded
 * outline rounded at the top and a dashed vertical line up to the top of the content area. The
 * Builder collects the chart, animator, view port, colors, stroke and corner size, and
 * construction copies them into the renderer's paints. drawDataSet fills the library's bar buffer,
 * converts it to pixels and walks it from the end in groups of four floats. drawHighlighted must
 * run drawHighlightBars before drawHighlightLine, because the first leaves the highlighted bar's
 * pixel bounds in mBarRect and the second reads them.
 */
package mpj.ui.screens.health.chart

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.RectF
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import density.dpToPx
import mpj.ui.compose.AppColors

internal class UsageTimeBarChartRenderer(builder: Builder) : BarChartRenderer(
    builder.chart,
    builder.animator,
    builder.viewPortHandler,
) {

    private val linePaint: Paint
    /**
     * Floats per bar in the buffer; dividing a buffer index by it also gives the bar number used
     * to pick its color.
     */
    private val step = 4

    /**
     * Offsets back from the fourth float of a group: 1 reaches the third float, 2 the second and 3
     * the first. highlightPadding is in pixels.
     */
    private val leftOffset = 1
    private val rightOffset = 3
    private val topOffset = 2
    private val highlightPadding = 5
    private val fillPaint: Paint
    private val linePath = Path()
    private val cornerRadius: Float
    private val scratchRect = RectF()

    init {
        cornerRadius = builder.cornerRadius
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = builder.fillColor
        }
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = builder.strokeColor
            strokeWidth = builder.strokeWidth
            pathEffect = builder.pathEffect
        }
        // With FILL_AND_STROKE the highlight shape reaches half a stroke width past its path. The
        // later fill with fillPaint covers the inside and leaves that outer band as a border.
        mHighlightPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = builder.strokeColor
            strokeWidth = builder.strokeWidth
        }
    }

    // Bars are read backwards from the last value of each group of four buffer entries.
    private fun valueAt(buffer: BarBuffer, index: Int): Float =
        buffer.buffer[index]

    /**
     * With index on the fourth float of a group, index - 3 is the first float, which drawDataSet
     * passes as the rectangle's left.
     */
    private fun rightEdgeAt(buffer: BarBuffer, index: Int): Float =
        buffer.buffer[index - rightOffset]

    private fun leftEdgeAt(buffer: BarBuffer, index: Int): Float =
        buffer.buffer[index - leftOffset]

    private fun topEdgeAt(buffer: BarBuffer, index: Int): Float =
        buffer.buffer[index - topOffset]

    private fun drawBarRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint,
    ) {
        // Skips bars with no height or negative height, such as a zero value where top and bottom
        // coincide.
        if (top >= bottom) return
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
    }

    private fun drawHighlightBars(c: Canvas, indices: Array<out Highlight>) {
        var left = .0f
        var top = .0f
        var right = .0f
        indices.forEach {
            val dataSets: List<IBarDataSet> = mChart.barData.dataSets
            val transformer = mChart.getTransformer(dataSets.first().axisDependency)
            val barWidthHalf = mChart.barWidth / 2

            for ((i, set) in dataSets.withIndex()) {
                val entry: BarEntry = set.getEntryForXValue(it.x, it.y) ?: continue
                // If an entry lies outside the visible x range, left, top and right keep the
                // previous set's values, so that set adds the same rectangle again.
                if (isInBoundsX(entry, set)) {
                    left = entry.x - barWidthHalf
                    right = entry.x + barWidthHalf
                    top = entry.y
                }
                // Left, top and right come from chart values and bottom is value zero;
                // rectToPixelPhase then converts them to pixels and scales the height by the
                // animation phase.
                scratchRect[left, top, right] = .0f
                transformer.rectToPixelPhase(scratchRect, mAnimator.phaseY)
                val scaleHeight = computeBarTop(scratchRect)
                scratchRect.top = scaleHeight

                // The first set starts mBarRect and each later set widens it, so several sets at
                // one x get a single highlight around all of them.
                if (i == 0) mBarRect.set(scratchRect)
                else mBarRect.union(scratchRect)
            }
            setHighlightDrawPos(it, mBarRect)
        }

        val shiftedRect = RectF().apply {
            left = mBarRect.left - highlightPadding
            right = mBarRect.right + highlightPadding
            top = mBarRect.top - highlightPadding
            // The padding grows the shape outward on three sides, but the bottom moves up by one
            // pixel.
            bottom = mBarRect.bottom - 1
        }
        // Radii pairs go top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded.
        val cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            .0f, .0f, .0f, .0f
        )
        val bezel: Path = Path().apply {
            addRoundRect(shiftedRect, cornerRadii, Path.Direction.CW)
        }
        c.drawPath(bezel, mHighlightPaint)

        val filler = Path().apply {
            addRoundRect(shiftedRect, cornerRadii, Path.Direction.CW)
        }
        c.drawPath(filler, fillPaint)
    }

    /**
     * Makes a bar at least as tall as it is wide. Example: a width of 20, a bottom of 300 and a
     * top of 295 give adjustedTop 280, so the top becomes 280.
     */
    private fun computeBarTop(rect: RectF): Float {
        val minimumHeight = rect.width()
        val adjustedTop = rect.bottom - minimumHeight
        return minOf(rect.top, adjustedTop)
    }

    private fun drawBar(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) =
        drawBarRect(canvas, left, top, right, bottom, mRenderPaint)

    private fun drawHighlightLine(canvas: Canvas, rect: RectF) {
        // The path is a reused field, so it must be cleared or earlier lines would be drawn again.
        linePath.reset()
        linePath.apply {
            moveTo(rect.centerX(), rect.top - highlightPadding)
            lineTo(rect.centerX(), mViewPortHandler.contentTop())
        }
        canvas.drawPath(linePath, linePaint)
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val buffer = mBarBuffers[index]
        buffer.apply {
            setPhases(phaseX, phaseY)
            setBarWidth(mChart.barWidth)
            setInverted(mChart.isInverted(dataSet.axisDependency))
            feed(dataSet)
        }
        trans.pointValuesToPixel(buffer.buffer)

        // If the buffer holds 3 bars (12 floats), i takes the values 11, 7 and 3, each the last
        // float of its bar.
        val maxIndex = buffer.size() - 1
        for (i in maxIndex downTo 0 step step) {
            if (!mViewPortHandler.isInBoundsLeft(leftEdgeAt(buffer, i)) ||
                !mViewPortHandler.isInBoundsRight(rightEdgeAt(buffer, i))
            ) continue
            // Bar k ends at index 4k + 3, so i / 4 is k; for example, 7 / 4 gives color 1.
            mRenderPaint.color = dataSet.getColor(i / step)

            drawBar(
                c,
                rightEdgeAt(buffer, i),
                topEdgeAt(buffer, i),
                leftEdgeAt(buffer, i),
                valueAt(buffer, i)
            )
        }
    }

    /**
     * In the chart's draw order extras come after highlights, so this repeats the data pass and
     * paints the bars over the highlight shape.
     */
    override fun drawExtras(canvas: Canvas?) = super.drawData(canvas)
    override fun drawHighlighted(canvas: Canvas?, indices: Array<out Highlight>?) {
        // A missing canvas or highlight list draws nothing, which also leaves mBarRect unchanged.
        canvas ?: return
        indices ?: return

        drawHighlightBars(canvas, indices)
        drawHighlightLine(canvas, mBarRect)
    }

    class Builder(val chart: BarChart) {

        /**
         * Dash and gap lengths are in pixels: 6 drawn, then 4 skipped.
         */
        internal val dashOn = 6f
        internal val dashOff = 4f
        internal var animator: ChartAnimator = chart.animator
        internal var viewPortHandler: ViewPortHandler = chart.viewPortHandler
        internal var pathEffect: PathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
        internal var strokeColor: Int = AppColors.Shell.toArgb()
        internal var fillColor: Int = AppColors.Placeholder.toArgb()
        internal var cornerRadius: Float = dpToPx(5)
        internal var strokeWidth: Float = dpToPx(1)

        fun build() = UsageTimeBarChartRenderer(this)

    }

}

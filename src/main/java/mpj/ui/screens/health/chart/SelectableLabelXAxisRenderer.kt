/*
 * Draws the x-axis labels of a bar chart and, for the one label whose x-value matches the selected
 * index, draws a bordered circle or rounded rectangle behind it and redraws the text on top. The
 * Builder gathers the chart's axis, right-axis transformer, viewport, colours and dp-based sizes;
 * the renderer copies them once at construction, so setting selectedIndex on the Builder
 * afterwards does not change an already built renderer. computeSize sets labelFits and, with
 * centered labels, the centerOffset that isHighlighted later subtracts. Rects, paints and float
 * arrays are reused across every draw call.
 */
package mpj.ui.screens.health.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.ui.graphics.toArgb
import arithmetic.MathUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt
import mpj.ui.compose.AppColors
import units.DensityUtils

internal class SelectableLabelXAxisRenderer(builder: Builder) : XAxisRenderer(
    builder.viewPortHandler,
    builder.xAxis,
    builder.transformer
) {

    /**
     * Only selectedIndex can be set from outside; every other property keeps the default taken
     * from the chart or computed from dp.
     */
    class Builder(val chart: BarChart) {
        var xAxis: XAxis = chart.xAxis
            private set
        var transformer: Transformer = chart.getTransformer(YAxis.AxisDependency.RIGHT)
            private set
        var viewPortHandler: ViewPortHandler = chart.viewPortHandler
            private set

        var innerColor = AppColors.Placeholder.toArgb()
            private set
        var outerColor = AppColors.Ash.toArgb()
            private set
        var highlightWidth = DensityUtils.dpToPx(1)
            private set
        var strokeWidth = DensityUtils.dpToPx(1)
            private set
        var cornerRadius = DensityUtils.dpToPx(11)
            private set
        var baseRadius = DensityUtils.dpToPx(12)
            private set
        var circleRadius = DensityUtils.dpToPx(8)
            private set

        /**
         * These minimums follow baseRadius: at 12 dp they are a 24 dp height and a 36 dp width.
         */
        var minHeight = 2 * baseRadius
            private set
        var minWidth = 3 * baseRadius
            private set
        var horizontalPadding = DensityUtils.dpToPx(10)
            private set
        /**
         * -1 means no selection, and isHighlighted then returns false for every label.
         */
        var selectedIndex: Int = -1
        var drawMode = DrawMode.RECTANGLE_WITH_ROUNDED_CORNERS
            private set

        fun build() = SelectableLabelXAxisRenderer(this)
    }

    private val textBounds = Rect()
    private val innerRect = RectF()
    private val outerRect = RectF()

    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = builder.strokeWidth
        color = builder.innerColor
    }

    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = builder.strokeWidth
        color = builder.outerColor
    }

    private val drawMode = builder.drawMode
    private val verticalPadding = builder.circleRadius

    private val selectedIndex = builder.selectedIndex
    private val borderWidth = builder.highlightWidth
    private val radius = builder.baseRadius
    private val diameter = 2 * radius
    private val minHeight = builder.minHeight
    private val minWidth = builder.minWidth
    private val horizontalPadding = builder.horizontalPadding
    private val cornerRadius = builder.cornerRadius

    /**
     * A scratch buffer for the pixel-to-value conversion, reused so no array is allocated per
     * label.
     */
    private val pixelPoint = floatArrayOf(0f, 0f)

    private val fontMetrics = Paint.FontMetrics()
    private var centerOffset: Float = 0f

    // Whether the longest label fits inside the highlight circle
    var labelFits: Boolean = true

    override fun computeSize() {
        super.computeSize()
        val longest = mAxis.longestLabel ?: return
        val width = measureLabelWidth(longest)
        val height = measureTextBounds(textBounds, longest).height()

        // Compares the label's diagonal with the circle's diameter, e.g. width 18 px and height 12
        // px give about 21.6 px, so the label fits only if the diameter is at least that.
        labelFits = diameter >= sqrt(width * width + height * height)

        // centerOffset is only refreshed here; without centered labels it keeps its last value,
        // which starts at 0.
        if (mXAxis.isCenterAxisLabelsEnabled()) {
            updateCenterOffset()
        }
    }

    override fun drawLabel(
        c: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // With no canvas or label nothing is drawn, including any highlight.
        if (c == null || label == null) return

        val anchor = anchor ?: MPPointF.getInstance()
        val lineHeight = mAxisLabelPaint.getFontMetrics(fontMetrics)

        measureTextBounds(textBounds, label)

        // Subtracting the bounds' left edge puts the glyphs' left edge at x, and subtracting the
        // ascent turns y from the line's top into a baseline.
        var posX = x - textBounds.left
        var posY = y - fontMetrics.ascent

        val align = mAxisLabelPaint.textAlign
        // The anchor arithmetic assumes left-aligned text; the original alignment is restored
        // right after drawing so the shared paint is left unchanged.
        mAxisLabelPaint.textAlign = Paint.Align.LEFT

        // An anchor x of 0.5 on a 40 px wide label moves it 20 px left, centring it on x.
        if (anchor.x != 0f || anchor.y != 0f) {
            posX -= textBounds.width() * anchor.x
            posY -= lineHeight * anchor.y
        }

        // Shifts every label down by circleRadius, leaving room for the highlight shape.
        posY += verticalPadding
        c.drawText(label, posX, posY, mAxisLabelPaint)
        mAxisLabelPaint.textAlign = align

        // The highlight is painted over the plain label and the text is drawn again afterwards, so
        // the text ends up above the shape.
        if (isHighlighted(x)) {
            val width = measureLabelWidth(label)
            val centerX = posX + width / 2f
            var top = posY - abs(lineHeight - fontMetrics.descent)
            val centerY = top + lineHeight / 2f

            if (drawMode == DrawMode.CIRCLE) {
                // The outer circle is larger by borderWidth and drawn first, so a ring of that
                // width stays visible around the inner one.
                c.drawCircle(centerX, centerY, radius + borderWidth, outerPaint)
                c.drawCircle(centerX, centerY, radius, innerPaint)
            } else {
                // At a density of 1, a 30 px label gives max(20 + 30, 36) = 50 px.
                val width = max(2 * horizontalPadding + width, minWidth)
                val height = max(lineHeight, minHeight)

                innerRect.apply {
                    left = centerX - width / 2f
                    right = centerX + width / 2f
                    this.top = centerY - height / 2f
                    bottom = centerY + height / 2f
                }

                outerRect.apply {
                    left = innerRect.left - borderWidth
                    right = innerRect.right + borderWidth
                    this.top = innerRect.top - borderWidth
                    bottom = innerRect.bottom + borderWidth
                }

                // Growing the corner radius by borderWidth keeps the border an even thickness
                // around the curved corners.
                c.drawRoundRect(
                    outerRect,
                    cornerRadius + borderWidth,
                    cornerRadius + borderWidth,
                    outerPaint
                )

                c.drawRoundRect(innerRect, cornerRadius, cornerRadius, innerPaint)
            }

            top += abs(lineHeight - fontMetrics.descent)
            // Drawn at centerX with the paint's restored alignment, on the baseline recovered by
            // undoing the earlier top offset.
            c.drawText(label, centerX, top, mAxisLabelPaint)
        }
    }

    /**
     * The offset is the gap between the last centered entry and the last plain entry; it is 0
     * unless both arrays are non-empty and the same size.
     */
    private fun updateCenterOffset() {
        if (mXAxis.mCenteredEntries.isNotEmpty()
            && mXAxis.mCenteredEntries.size == mXAxis.mEntries.size
        ) {
            centerOffset = mXAxis.mCenteredEntries.last() - mXAxis.mEntries.last()
        } else {
            centerOffset = 0f
        }
    }

    // Maps the label's pixel position back to a chart value and compares it with the selected index
    private fun isHighlighted(x: Float): Boolean {
        // Both coordinates are transformed, so the y slot is zeroed to keep a stale value from the
        // last call out of the result.
        pixelPoint.clearArray()
        pixelPoint[0] = x
        transformer.pixelsToValue(pixelPoint)

        if (mXAxis.isCenterAxisLabelsEnabled()) {
            pixelPoint[0] -= centerOffset
        }

        // The converted value goes through MathUtils.roundToInt before it is compared with the
        // index.
        return selectedIndex != -1 && selectedIndex == MathUtils.roundToInt(pixelPoint[0])
    }

    private val FloatArray.firstCoordinate: Float
        get() = this[0]

    private fun FloatArray.clearArray() {
        for (i in indices) {
            this[i] = 0f
        }
    }

    private fun FloatArray.setFirstValue(value: Float) {
        this[0] = value
    }

    /**
     * Grows to the longest label measured and is never shrunk.
     */
    private var textWidths: FloatArray = FloatArray(0)

    private fun measureLabelWidth(label: String): Float {
        if (label.length > textWidths.size) {
            textWidths = FloatArray(label.length)
        } else {
            // Zeroing matters because the array can be longer than the label, and leftover widths
            // past its end would otherwise be added to the sum.
            textWidths.clearArray()
        }

        mAxisLabelPaint.getTextWidths(label, textWidths)
        return textWidths.sum()
    }

    /**
     * Fills the caller's Rect and returns it, so the result can be read in the same expression.
     */
    private fun measureTextBounds(bounds: Rect, label: String): Rect {
        mAxisLabelPaint.getTextBounds(label, 0, label.length, bounds)
        return bounds
    }
}

/*
 * Draws a horizontal scale of evenly spaced vertical ticks, one per level from 0 to max, each with
 * its number centered below it. The tick equal to progress gets a larger bold label, and the
 * active color only while the view is enabled. Setting progress, max or the tick height calls
 * invalidate so onDraw repaints. One Paint is shared by lines and text, so its color, size and
 * boldness are reset for every tick.
 */
package mpj.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import kotlin.math.max

import zi.ViewUtils as AutoOnView

import mpj.ui.R

/**
 * A view for drawing a horizontal progress scale with ticks and number labels.
 * The [progress] value and the [max] value can be set by properties.
 */
class ProgressScaleView : View {

    /**
     * The current progress, whose tick label is drawn bigger and bold.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The maximum progress level.
     */
    var max = 5
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The height of the ticks.
     */
    private var tickHeight = AutoOnView.dpToPx(7).toInt()
        set(value) {
            field = value
            invalidate()
        }

    private val activeColor = AutoOnView.colorOf(this, R.color.scale_active)
    private val inactiveColor = AutoOnView.colorOf(this, R.color.scale_inactive)
    private val activeTextSize = AutoOnView.spToPx(24)
    private val inactiveTextSize = AutoOnView.spToPx(14)
    private val textBounds = Rect()
    private val labelGap = AutoOnView.dpToPx(4).toFloat()
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.SQUARE
        style = Paint.Style.FILL
        strokeWidth = AutoOnView.dpToPx(2).toFloat()
        color = activeColor
        textSize = activeTextSize
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A content width of 500 px with max 5 puts ticks 100 px apart, so level 5 lands on the
        // right padding edge.
        val tickSpacing =
            (width - paddingLeft - paddingRight).toFloat() / max
        val top = paddingTop.toFloat()
        val bottom = (paddingTop + tickHeight).toFloat()
        for (level in 0..max) {
            val isProgress = level == progress
            // While disabled, the highlighted tick uses the inactive color but keeps its bigger
            // bold label.
            paint.color = if (isProgress && isEnabled) activeColor else inactiveColor
            paint.textSize = if (isProgress) activeTextSize else inactiveTextSize
            paint.isFakeBoldText = isProgress
            val x = paddingLeft + level * tickSpacing
            // Draw the tick.
            canvas.drawLine(x, top, x, bottom, paint)
            // Draw the label centered aligned to the tick.
            val label = level.toString()
            // Shifting x left by half the measured width centers the label on the tick. Only the
            // first character's bounds give the height that places the baseline below the tick and
            // gap.
            val labelHalfWidth = 0.5F * paint.measureText(label)
            paint.getTextBounds(label, 0, 1, textBounds)
            canvas.drawText(
                label,
                x - labelHalfWidth,
                bottom + labelGap + textBounds.height(),
                paint
            )
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures at the active text size because the highlighted label is the tallest one. This
        // overwrites the paint size, which onDraw sets again for each tick.
        paint.textSize = activeTextSize
        paint.getTextBounds("0", 0, 1, textBounds)
        val measuredWidth =
            paddingLeft + suggestedMinimumWidth + paddingRight
        // The height stacks the tick, the gap, the label height and an extra 2 dp. The width only
        // adds padding to the suggested minimum.
        val measuredHeight =
            paddingTop + tickHeight + labelGap + textBounds.height() + paddingBottom + AutoOnView.dpToPx(
                2
            )
        setMeasuredDimension(
            AutoOnView.resolveSize(measuredWidth, widthMeasureSpec),
            AutoOnView.resolveSize(
                max(suggestedMinimumHeight, measuredHeight.toInt()),
                heightMeasureSpec
            )
        )
    }
}

/*
 * Draws a numbered scale for a slider: one vertical tick for each value from 0 to max, spread
 * evenly across the padded width, with its number underneath. The tick and label equal to progress
 * use the larger text size and fake bold, and they are green only while the view is enabled; all
 * others are grey and small. Setting progress or max redraws the view, and onMeasure reserves
 * enough height for the tallest label.
 */
package mpj.widget.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.galvemex.phonak.junior.R
import zi.ViewUtils

internal class ProgressScaleView(context: Context, attrs: AttributeSet?) : View(
    context, attrs
) {

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var max = 5
        set(value) {
            field = value
            invalidate()
        }

    private var tickHeight = ViewUtils.dpToPx(7).toInt()
        set(value) {
            field = value
            invalidate()
        }

    private val activeColor = ViewUtils.getColor(this, R.color.frog_green)
    private val inactiveColor = ViewUtils.getColor(this, R.color.dusty_gray_a60)
    private val activeTextSize = ViewUtils.spToPx(24)
    private val inactiveTextSize = ViewUtils.spToPx(14)
    private val textBounds = Rect()

    private val labelGap = ViewUtils.dpToPx(4)

    private val paint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.SQUARE
        style = Paint.Style.FILL
        strokeWidth = ViewUtils.dpToPx(2)
        color = activeColor
        textSize = activeTextSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // max steps give max + 1 ticks. A content width of 500 with max 5 puts ticks at
        // paddingLeft plus 0, 100, 200, 300, 400 and 500.
        val step = (width - paddingLeft - paddingRight).toFloat() / max
        val toY = paddingTop.toFloat()
        val bY = (paddingTop + tickHeight).toFloat()
        for (i in 0..max) {
            val isActive = i == progress
            paint.color = if (isActive && isEnabled) activeColor else inactiveColor
            paint.textSize = if (isActive) activeTextSize else inactiveTextSize
            paint.isFakeBoldText = isActive
            val x = paddingLeft + i * step
            canvas.drawLine(x, toY, x, bY, paint)

            val text = i.toString()
            val textWidth = paint.measureText(text)
            // Shifting left by half the text width centres the label under its tick, because the
            // paint's default alignment draws text from its left edge.
            val centerX = x - textWidth * 0.5f
            // The label height comes from the first character only, and the baseline is placed
            // that far below the tick plus labelGap.
            paint.getTextBounds(text, 0, 1, textBounds)
            val textBaseLineY = bY + labelGap + textBounds.height()
            canvas.drawText(text, centerX, textBaseLineY, paint)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring "0" at the active size reserves room for the largest label, and 2dp more is
        // added below it.
        paint.textSize = activeTextSize
        paint.getTextBounds("0", 0, 1, textBounds)

        val minWidthL = suggestedMinimumWidth + paddingLeft
        val minWidth = minWidthL + paddingRight

        val minH = (paddingTop + tickHeight + labelGap + textBounds.height() + paddingBottom + ViewUtils.dpToPx(2)).toInt()
        val minHeight = Math.max(suggestedMinimumHeight, minH)
        val w = ViewUtils.resolveMeasuredSize(minWidth, widthMeasureSpec)
        val h = ViewUtils.resolveMeasuredSize(minHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }
}

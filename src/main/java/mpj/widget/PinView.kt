/*
 * Shows a PIN as underlined fields holding one character each, built on PinFieldView, with the
 * field count left to the base class and its attributes. The constructor reads a text offset from
 * styled attributes and sets rounded caps and a default field width of 66dp. onMeasure replaces
 * that width with an even share of the resolved width, and onDraw draws each underline, its
 * character and the highlight chosen by highlightSingleFieldType. Every text change is passed to
 * onTextChangeListener, and setLineColor changes the underline colour and forces a redraw.
 */
package mpj.widget

import zi.ViewUtils as MathUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import mpj.ui.R.styleable as VolumeControllerStyleable
import com.poovam.pinedittextfield.HighlightType as HighlightMode
import com.poovam.pinedittextfield.PinField as PinFieldView

/**
 * Defines the pin text view
 */
class PinView(
    context: Context,
    attr: AttributeSet
) : PinFieldView(context, attr) {

    /**
     * Default field width
     */
    private val defaultFieldWidth = MathUtils.dpToPx(66.0f).toInt()

    /**
     * Vertical offset
     */
    private var fieldOffset = 0f

    /**
     * Listener to alert of the text changes
     */
    var onTextChangeListener: OnTextChangeListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attr,
            VolumeControllerStyleable.LinePinField,
            0,
            0
        ).apply {
            try {
                // Index 0 of LinePinField supplies fieldOffset; recycle runs in the finally block,
                // so the TypedArray is released even if reading fails.
                fieldOffset = getDimension(0, fieldOffset)
            } finally {
                recycle()
            }
        }
        fieldPaint.strokeCap = Paint.Cap.ROUND
        highlightPaint.strokeCap = Paint.Cap.ROUND
        singleFieldWidth = defaultFieldWidth
    }

    override fun onDraw(canvas: Canvas?) {
        // variables specific to field drawing
        val endXOffset = singleFieldWidth
        val optimalDistanceInBetween =
            if (this.distanceInBetween != -1.0f) this.distanceInBetween
            else defaultDistanceInBetween
        // Each underline loses half the gap at both ends, which leaves the full gap between
        // neighbours; a distanceInBetween of -1 uses the base default.
        val lineToLineDifference = optimalDistanceInBetween / 2.0f
        val startingY = height - yPadding
        val stopY = startingY
        var startX: Float
        var stopX: Float
        var lineX: Float
        var lineY: Float
        // draw lines
        if (numberOfFields > 0) {
            var fieldNo = 0
            do {
                startX = fieldNo * endXOffset + lineToLineDifference
                stopX = fieldNo * endXOffset + endXOffset - lineToLineDifference
                lineX = ((stopX - startX) / 2.0f) + startX
                // The baseline is lifted above the underline by the line thickness, a quarter of
                // the text size and fieldOffset.
                lineY = stopY - lineThickness - textPaint.textSize / 4 - fieldOffset
                // getCharAt gives the character for this field, or null when there is none, in
                // which case only the underline is drawn.
                val char = getCharAt(fieldNo)
                canvas?.drawLine(startX, startingY, stopX, stopY, fieldPaint)
                if (char != null) canvas?.drawText(char.toString(), lineX, lineY, textPaint)

                // START of highlight
                fun drawHighlight() {
                    highlightPaint.strokeWidth = lineThickness
                    canvas?.drawLine(startX, startingY, stopX, stopY, highlightPaint)
                }

                with(text?.length) {
                    // Highlighting happens only while the view is focused and holds fewer than
                    // four characters. With two characters entered, CURRENT_FIELD highlights field
                    // 2, the next one to fill, and COMPLETED_FIELDS highlights fields 0 and 1.
                    if (this != null && this < 4 && hasFocus()) {
                        when (highlightSingleFieldType) {
                            HighlightMode.CURRENT_FIELD -> {
                                if (fieldNo == this) drawHighlight()
                            }

                            HighlightMode.COMPLETED_FIELDS -> {
                                if (fieldNo < this) drawHighlight()
                            }

                            else -> {
                                /* NO_FIELDS: nothing is highlighted */
                            }
                        }
                    }
                }
                // END of highlight
                ++fieldNo
            } while (fieldNo < numberOfFields)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalFieldWidth = defaultFieldWidth * numberOfFields
        val measuredWidth = resolveWidth(totalFieldWidth, widthMeasureSpec)
        // The resolved width is split evenly between the fields, and the width of one field is
        // passed as the preferred height.
        this.singleFieldWidth = measuredWidth / numberOfFields
        setMeasuredDimension(measuredWidth, resolveHeight(singleFieldWidth, heightMeasureSpec))
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        onTextChangeListener?.onTextChanged(text.toString())
    }

    /**
     * Set color
     */
    fun setLineColor(color: Int) {
        // invalidate makes onDraw run again so the new colour is shown.
        fieldColor = color
        invalidate()
    }

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Interface to text changed
     */
    interface OnTextChangeListener {
        /**
         * Alerts of the text changes
         */
        fun onTextChanged(text: String)
    }
}

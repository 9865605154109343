/*
 * Shows an invite code of up to nine characters as three underlined fields of three characters
 * each, built on PinFieldView. The constructor reads a text offset from styled attributes and sets
 * the field count, rounded line caps and a nine-character input limit. onMeasure splits the
 * resolved width evenly into singleFieldWidth, and onDraw uses that width to place each underline
 * and the slice of text that textRange returns for it. onTextChanged passes every edit to
 * onTextChangeListener and hides the soft keyboard once all nine characters are entered.
 */
package mpj.widget

import zi.ViewUtils as MathUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import mpj.ui.R.styleable as VolumeControllerStyleable
import com.poovam.pinedittextfield.HighlightType as HighlightMode
import com.poovam.pinedittextfield.PinField as PinFieldView

/**
 * Defines the invite code text area
 */
class InviteCodeView(context: Context, attr: AttributeSet) :
    PinFieldView(context, attr) {

    /**
     * Default field width
     */
    private val defaultFieldWidth = MathUtils.dpToPx(72.0f).toInt()

    /**
     * Vertical offset
     */
    private var fieldOffset = 0f

    /**
     * Listener to alert of the text changes
     */
    var onTextChangeListener: OnTextChangeListener? = null

    init {
        // Index 0 of the LinePinField styleable supplies fieldOffset; the finally block recycles
        // the TypedArray even if reading the dimension throws.
        context.theme.obtainStyledAttributes(attr, VolumeControllerStyleable.LinePinField, 0, 0).apply {
            try {
                fieldOffset = getDimension(0, fieldOffset)
            } finally {
                recycle()
            }
        }
        // Three fields of three characters each match the LengthFilter of 9 set below, and both
        // onDraw and onTextChanged rely on that total.
        numberOfFields = 3
        fieldPaint.strokeCap = Paint.Cap.ROUND
        highlightPaint.strokeCap = Paint.Cap.ROUND
        highlightSingleFieldType = HighlightMode.COMPLETED_FIELDS
        singleFieldWidth = defaultFieldWidth
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
    }

    override fun onDraw(canvas: Canvas?) {
        // variables specific to field drawing
        val endXOffset = singleFieldWidth
        // A distanceInBetween of -1 falls back to defaultDistanceInBetween.
        val distanceInBetween = if (this.distanceInBetween != -1.0f) this.distanceInBetween
        else defaultDistanceInBetween
        // Half the gap is trimmed from both ends of every underline, so neighbouring lines end up
        // separated by the full gap.
        val diff = distanceInBetween / 2.0f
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
                // With singleFieldWidth 200 and a gap of 20, field 1 spans x 210 to 390, and its
                // text is drawn at lineX 300, the middle of that line.
                startX = fieldNo * endXOffset + diff
                stopX = fieldNo * endXOffset + endXOffset - diff
                lineX = ((stopX - startX) / 2.0f) + startX
                // The text baseline sits above the underline by the line thickness, a quarter of
                // the text size and the styled fieldOffset.
                lineY = stopY - lineThickness - textPaint.textSize / 4 - fieldOffset
                val charRange: String? = if (text == null) {
                    null
                } else {
                    // Field n shows characters 3n up to 3n+3. textRange shortens a partly filled
                    // field and returns null for an empty one, in which case only the underline is
                    // drawn.
                    if (fieldNo == 0) textRange(text!!.toString(), 0, 3)
                    else textRange(text!!.toString(), fieldNo * 3, fieldNo * 3 + 3)
                }

                canvas?.drawLine(startX, startingY, stopX, stopY, fieldPaint)
                if (charRange != null) canvas?.drawText(charRange, lineX, lineY, textPaint)

                // START of highlight
                fun drawHighlight() {
                    highlightPaint.strokeWidth = lineThickness
                    canvas?.drawLine(startX, startingY, stopX, stopY, highlightPaint)
                }

                // While the view is focused and holds at most nine characters, a field is
                // highlighted only once all three of its characters are filled. With 7 characters,
                // fields 0 and 1 are highlighted and field 2 is not.
                with(text?.length) {
                    if (this != null && this <= 9 && hasFocus()) {
                        if (fieldNo * 3 + 3 <= this) {
                            drawHighlight()
                        }
                    }
                }
                // END of highlight
                ++fieldNo
            } while (fieldNo < numberOfFields)
        }
    }

    // Returns the part of `s` from `start` to `end`, cut at the end of `s`; null if `start` lies outside `s`.
    fun textRange(s: String, start: Int, end: Int): String? {
        // For "ABCDEFG" with start 6 and end 9, the last index 6 is below 9, so the cut ends at 7
        // and gives "G"; a start of 9 gives null.
        return if (s.isEmpty() || (s.length - 1) < start) null else s.substring(
            start, if (start <= (s.length - 1) && (s.length - 1) < end)
                s.length else end
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred width is 72dp per field. Whatever width is resolved is split evenly, so
        // 600px gives a singleFieldWidth of 200, and that width is also passed as the preferred
        // height.
        val totalFieldWidth = defaultFieldWidth * numberOfFields
        val measuredWidth = resolveWidth(totalFieldWidth, widthMeasureSpec)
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
        // The listener hears every change, including the one that completes the code, before the
        // keyboard is hidden.
        onTextChangeListener?.onTextChanged(text.toString())
        // Only a code of exactly nine characters dismisses the soft keyboard; shorter text leaves
        // it open.
        if (text.isNullOrEmpty() || text.length != 9) return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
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

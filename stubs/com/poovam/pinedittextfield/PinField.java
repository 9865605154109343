// Stand-in for the pin-edittext-field library (not served): only the members the project calls.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text drawn as [numberOfFields] fields of [singleFieldWidth] pixels, one character each;
 * subclasses draw the fields in onDraw.
 */
public class PinField extends AppCompatEditText {
    public static final float DEFAULT_DISTANCE_IN_BETWEEN = -1f;

    protected int singleFieldWidth;
    protected float distanceInBetween = DEFAULT_DISTANCE_IN_BETWEEN;
    protected float yPadding;
    protected Paint fieldPaint = new Paint();
    protected TextPaint textPaint = new TextPaint();
    protected Paint highlightPaint = new Paint();
    private int numberOfFields = 4;
    private float lineThickness;
    private int fieldColor = Color.GRAY;
    private HighlightType highlightSingleFieldType = HighlightType.ALL_FIELDS;

    /**
     * Only the attributes the base edit text reads are applied; the library's own XML attributes,
     * such as the field count, line thickness and colors, are not read here.
     */
    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        singleFieldWidth = (int) dp(60f);
        yPadding = dp(10f);
        lineThickness = dp(1f);
        fieldPaint.setColor(fieldColor);
        fieldPaint.setAntiAlias(true);
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(lineThickness);
        highlightPaint.setColor(getCurrentTextColor());
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(lineThickness);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setBackground(null);
        setCursorVisible(false);
        limitCharsToNoOfFields();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void limitCharsToNoOfFields() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setNumberOfFields(int value) {
        numberOfFields = value;
        limitCharsToNoOfFields();
        invalidate();
    }

    public float getLineThickness() {
        return lineThickness;
    }

    public void setLineThickness(float value) {
        lineThickness = value;
        fieldPaint.setStrokeWidth(value);
        highlightPaint.setStrokeWidth(value);
        invalidate();
    }

    public int getFieldColor() {
        return fieldColor;
    }

    public void setFieldColor(int value) {
        fieldColor = value;
        fieldPaint.setColor(value);
        invalidate();
    }

    public HighlightType getHighlightSingleFieldType() {
        return highlightSingleFieldType;
    }

    public void setHighlightSingleFieldType(HighlightType value) {
        highlightSingleFieldType = value;
        invalidate();
    }

    /** The gap between fields when none is set: the width left over divided among the gaps. */
    protected float getDefaultDistanceInBetween() {
        return numberOfFields > 1 ? (float) singleFieldWidth / (numberOfFields - 1) : 0f;
    }

    /** The character shown in field [index], or null when fewer characters are typed. */
    protected Character getCharAt(int index) {
        CharSequence text = getText();
        return text != null && index < text.length() ? text.charAt(index) : null;
    }

    protected int resolveWidth(int size, int measureSpec) {
        return View.resolveSize(size, measureSpec);
    }

    protected int resolveHeight(int size, int measureSpec) {
        return View.resolveSize(size, measureSpec);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        // The fields are drawn by the subclasses; the edit text's own text and cursor are not.
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }
}

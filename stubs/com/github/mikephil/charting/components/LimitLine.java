// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private DashPathEffect mDashPathEffect = null;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * The width is clamped to 0.2–12 but kept in dp here, unlike MPAndroidChart, which converts
     * the clamped width to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(12f, width)); }
    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}

// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
        computeSize();
    }

    protected void computeSize() {
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        String longest = mXAxis.getLongestLabel();
        Rect bounds = new Rect();
        mAxisLabelPaint.getTextBounds(longest, 0, longest.length(), bounds);
        mXAxis.mLabelWidth = bounds.width();
        mXAxis.mLabelHeight = bounds.height();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF anchor = MPPointF.getInstance(0.5f, 0f);
        // Labels always go just below the content, whatever the axis position; the library also
        // places them on top or on both sides.
        float y = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = centered ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue;
            drawLabel(c, mXAxis.getFormattedLabel(i / 2), x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Anchor and angle are ignored here, so labels are never rotated, unlike the library.
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        c.drawText(formattedLabel, x, y - metrics.ascent, mAxisLabelPaint);
    }
}

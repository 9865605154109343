// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.List;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() { return mTrans; }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    /**
     * The inverted flag and the viewport are ignored. The library instead reads the visible value
     * range from the transformer when the content is zoomed or panned, and swaps the bounds when
     * inverted.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    /** Evenly spaced round values between min and max, about labelCount of them. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        // The force-labels setting is not consulted, though the library spreads exactly labelCount
        // evenly spaced entries when it is on. The library also raises the step to ten times its
        // magnitude when its leading digit exceeds 5, which this rounding does not do.
        double rawInterval = range / labelCount;
        double magnitude = Math.pow(10, (int) Math.log10(rawInterval));
        double interval = Math.round(rawInterval / magnitude) * magnitude;
        if (interval <= 0) interval = rawInterval;
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
        double first = Math.ceil(min / interval) * interval;
        if (mAxis.isCenterAxisLabelsEnabled()) first -= interval;
        double last = Utils.nextUp(Math.floor(max / interval) * interval);
        int n = 0;
        for (double f = first; f <= last; f += interval) n++;
        mAxis.mEntryCount = n;
        mAxis.mEntries = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) mAxis.mEntries[i] = (float) f;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        mAxis.mCenteredEntries = new float[n];
        if (mAxis.isCenterAxisLabelsEnabled()) {
            for (int i = 0; i < n; i++) mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + (float) interval / 2f;
        }
    }

    public abstract void renderAxisLabels(Canvas c);

    /** Horizontal limit lines for a y axis, vertical ones for the x axis. */
    public void renderLimitLines(Canvas c, boolean vertical) {
        // Only the line is drawn. The library's axis renderers also draw each limit line's label
        // text.
        List<LimitLine> lines = mAxis.getLimitLines();
        float[] pts = new float[2];
        for (LimitLine line : lines) {
            if (!line.isEnabled()) continue;
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            pts[0] = line.getLimit();
            pts[1] = line.getLimit();
            mTrans.pointValuesToPixel(pts);
            Path path = new Path();
            if (vertical) {
                path.moveTo(pts[0], mViewPortHandler.contentTop());
                path.lineTo(pts[0], mViewPortHandler.contentBottom());
            } else {
                path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
                path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            }
            c.drawPath(path, mLimitLinePaint);
        }
    }
}

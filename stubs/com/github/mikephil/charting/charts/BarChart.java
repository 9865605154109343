// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Bar chart over an x window [lowestVisibleX, lowestVisibleX + visible range]; a horizontal drag
 * moves the window, a tap highlights the nearest bar.
 */
public class BarChart extends Chart<BarData> implements BarDataProvider {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    /**
     * The zoom and scale flags set here are stored and reported back, but the touch handling in
     * this stub never reads them, so there is no pinch, double-tap or axis scaling, unlike
     * MPAndroidChart's BarChart, which zooms through these gestures when they are enabled.
     */
    private boolean mPinchZoom, mDoubleTapToZoom = true, mScaleX = true, mScaleY = true;
    private boolean mHighlightFullBar, mHighlightPerDrag = true, mDragXEnabled = true, mFitBars;
    private float mVisibleXRangeMinimum = 0f, mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowestVisibleX = Float.NaN;
    private int mMaxVisibleCount = 100;
    private float mLastTouchX;
    private boolean mDragged;

    public BarChart(Context context) {
        super(context);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    @Override public BarData getBarData() { return mData; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * Always false in this stub, while the library returns the given axis's own inverted setting.
     */
    @Override public boolean isInverted(YAxis.AxisDependency axis) { return false; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public YAxisRenderer getRendererRightYAxis() { return mAxisRendererRight; }
    public void setRendererRightYAxis(YAxisRenderer renderer) { mAxisRendererRight = renderer; }
    public YAxisRenderer getRendererLeftYAxis() { return mAxisRendererLeft; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }
    public boolean isScaleXEnabled() { return mScaleX; }
    public void setScaleXEnabled(boolean enabled) { mScaleX = enabled; }
    public boolean isScaleYEnabled() { return mScaleY; }
    public void setScaleYEnabled(boolean enabled) { mScaleY = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }
    public boolean isHighlightPerDragEnabled() { return mHighlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }
    public boolean isDragXEnabled() { return mDragXEnabled; }
    public void setDragXEnabled(boolean enabled) { mDragXEnabled = enabled; }
    public void setVisibleXRangeMinimum(float minXRange) { mVisibleXRangeMinimum = minXRange; }
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
    public int getMaxVisibleCount() { return mMaxVisibleCount; }
    /**
     * The flag is stored but never read: the x axis range below always gets half a bar width of
     * padding, whereas the library adds that padding only when fit-bars is on.
     */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    /** The width of the x window shown at once. */
    public float getVisibleXRange() {
        float range = mXAxis.mAxisRange;
        return Math.max(mVisibleXRangeMinimum, Math.min(range, mVisibleXRangeMaximum));
    }

    public float getLowestVisibleX() {
        return Float.isNaN(mLowestVisibleX) ? mXAxis.mAxisMinimum : mLowestVisibleX;
    }

    public void moveViewToX(float xValue) {
        float max = mXAxis.mAxisMaximum - getVisibleXRange();
        mLowestVisibleX = Math.max(mXAxis.mAxisMinimum, Math.min(xValue, max));
        invalidate();
    }

    /**
     * Only the x window moves here; yValue and axis are ignored, while the library centers the
     * view on both coordinates.
     */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        final float from = getLowestVisibleX();
        final float to = xValue - getVisibleXRange() / 2f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> moveViewToX(from + (to - from) * (float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        mRenderer.initBuffers();
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    private void prepare() {
        float density = Utils.convertDpToPixel(1f);
        float right = mAxisRight.isEnabled() ? 40f * density : 0f;
        float left = mAxisLeft.isEnabled() ? 40f * density : 0f;
        float bottom = mXAxis.isEnabled() ? Utils.convertDpToPixel(mXAxis.getTextSize()) + 8f * density : 0f;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, mExtraTopOffset * density, right, bottom);
        float lowest = getLowestVisibleX();
        float range = getVisibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(lowest, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(lowest, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || getWidth() == 0 || getHeight() == 0) return;
        prepare();
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getLowestVisibleX() + getVisibleXRange(), false);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        // Apart from the right zero line, this stub draws only right-axis limit lines and the
        // labels of each axis, and no grid lines or axis lines, which the library draws when
        // enabled.
        mAxisRendererRight.renderZeroLine(canvas);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas, false);
        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        canvas.restoreToCount(clip);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas, false);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        if (mMarker != null && mIndicesToHighlight != null) {
            for (Highlight high : mIndicesToHighlight) {
                IBarDataSet set = mData.getDataSets().get(high.getDataSetIndex());
                BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
                if (e == null) continue;
                mMarker.refreshContent(e, high);
                mMarker.draw(canvas, high.getDrawX(), high.getDrawY());
            }
        }
    }

    /** The bar of the first data set nearest to the touched x, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0) return null;
        float[] pts = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        BarEntry e = mData.getDataSets().get(0).getEntryForXValue(pts[0], pts[1]);
        return e == null ? null : new Highlight(e.getX(), e.getY(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mDragged = false;
                return true;
            // A drag only pans the window, even with highlight-per-drag on, whereas the library
            // also moves the highlight while dragging.
            case MotionEvent.ACTION_MOVE:
                if (mDragXEnabled && mViewPortHandler.contentWidth() > 0) {
                    float dx = event.getX() - mLastTouchX;
                    if (Math.abs(dx) > 4f) mDragged = true;
                    moveViewToX(getLowestVisibleX() - dx / mViewPortHandler.contentWidth() * getVisibleXRange());
                    mLastTouchX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged && mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    highlightValues(h == null ? null : new Highlight[]{h});
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}

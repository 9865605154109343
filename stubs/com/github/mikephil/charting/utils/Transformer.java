// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels in the content rectangle (linear in x and y) and back. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin = 0f, xRange = 1f, yMin = 0f, yRange = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    public void setInverted(boolean inverted) { this.inverted = inverted; }

    /**
     * Purely linear: zoom and pan of the view port are ignored, unlike the library's matrix-based
     * transformer.
     */
    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * mViewPortHandler.contentWidth();
    }

    public float yToPixel(float y) {
        float f = (y - yMin) / yRange * mViewPortHandler.contentHeight();
        return inverted ? mViewPortHandler.contentTop() + f : mViewPortHandler.contentBottom() - f;
    }

    public float pixelToX(float px) {
        return xMin + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * xRange;
    }

    public float pixelToY(float py) {
        float f = inverted ? py - mViewPortHandler.contentTop() : mViewPortHandler.contentBottom() - py;
        return yMin + f / mViewPortHandler.contentHeight() * yRange;
    }

    /** pts holds x, y pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** pts holds x, y pairs. */
    public void pixelsToValue(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelToX(pts[i]);
            pts[i + 1] = pixelToY(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left), right = xToPixel(r.right);
        float top = yToPixel(r.top), bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }
}

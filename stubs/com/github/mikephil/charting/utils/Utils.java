// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

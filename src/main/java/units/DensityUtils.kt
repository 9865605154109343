package units

import android.content.res.Resources

/**
 * Pixel sizes for dp values, by the system display density.
 */
object DensityUtils {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

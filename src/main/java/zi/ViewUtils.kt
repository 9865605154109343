package zi

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sizes and resources for the custom views: pixels from dp and sp by the system display metrics,
 * colours and drawables from the view's context.
 */
object ViewUtils {
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    fun spToPx(sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)

    fun getColor(view: View, @ColorRes id: Int): Int = ContextCompat.getColor(view.context, id)

    fun colorOf(view: View, @ColorRes id: Int): Int = getColor(view, id)

    fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** [View.resolveSize]: the desired [size] within the parent's [measureSpec]. */
    fun resolveSize(size: Int, measureSpec: Int): Int = View.resolveSize(size, measureSpec)
}

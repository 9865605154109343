package coil.size

import android.view.View

/**
 * Return a [ViewSizeResolver] for [view].
 *
 * @param subtractPadding If true, the view's padding will be subtracted from its size
 * when calculating the target size.
 */
@JvmName("create")
@JvmOverloads
public fun <T : View> a(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
    // Default subtractPadding is true; JvmOverloads adds a one-argument Java overload.
    return f_2(view, subtractPadding)
}

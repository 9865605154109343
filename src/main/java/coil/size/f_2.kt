/*
 * Carries a view and a padding flag as the ViewSizeResolver properties; equality and hash combine
 * both, so the same view with a different flag is a distinct resolver.
 */
package coil.size

import android.view.View

/** A [ViewSizeResolver] for a [android.view.View]. */
public class f_2<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is f_2<*> && view == other.view && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}

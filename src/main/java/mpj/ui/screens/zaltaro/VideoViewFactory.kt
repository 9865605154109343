package mpj.ui.screens.zaltaro

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Every call returns the same view instance, and a View can have only one parent, so it is
 * detached first.
 */
internal class VideoViewFactory(
    private val view: View,
) : (Context) -> View {
    // Detaches the view from any previous parent before it is handed over.
    override fun invoke(context: Context): View =
        view.also {
            (view.parent as? ViewGroup)?.removeView(view)
        }
}

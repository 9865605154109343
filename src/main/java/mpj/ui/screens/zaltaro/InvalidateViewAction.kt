/*
 * Forces a redraw by invalidating the given view; it serves as the update step for the embedded
 * video view.
 */
package mpj.ui.screens.zaltaro

import android.view.View

internal object InvalidateViewAction : (View) -> Unit {
    override fun invoke(view: View) {
        refreshLocalVideoView(view)
    }

    fun refreshLocalVideoView(view: View) {
        view.invalidate()
    }
}

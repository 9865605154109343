/*
 * Forwards the toggle state to the callback, then triggers the view's toggle feedback, in that
 * order on every call.
 */
package mpj.ui.screens

import android.view.View
import feedback.performToggleFeedback

internal class VolumeToggleListener(
    private val callback: (Boolean) -> Unit,
    private val view: View,
) : Function1<Boolean, Unit> {

    override operator fun invoke(p1: Boolean) {
        callback.invoke(p1)
        view.performToggleFeedback()
    }
}

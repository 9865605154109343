/*
 * Forwards each two-int volume change to the wrapped callback first, then plays the view's
 * volume-change feedback.
 */
package mpj.ui.screens

import android.view.View
import feedback.performVolumeChangeFeedback

internal class VolumeChangeListener(
    private val callback: (Int, Int) -> Unit,
    private val view: View,
) : Function2<Int, Int, Unit> {

    override operator fun invoke(
        p1: Int,
        p2: Int
    ) {
        callback.invoke(p1, p2)
        view.performVolumeChangeFeedback()
    }
}

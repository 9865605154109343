/*
 * Forwards lifecycle events to the view model: resume calls onForegroundChanged, pause marks the
 * app as backgrounded, and other events are ignored.
 */
package mpj.ui.screens.zaltaro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectObserver(
    private val model: ZaltaRoCallViewModel
):LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.onForegroundChanged()
            Lifecycle.Event.ON_PAUSE -> model.setAppInBackground(true)
            else -> {}
        }
    }
}

/*
 * Ties health data syncing to a lifecycle: the view model starts syncing when the owner reaches
 * ON_START and stops it on ON_STOP.
 */
package mpj.ui.screens.health

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.screens.health.HealthDetailsViewModel

internal class HealthDetailsLifecycleObserver(
    private val model: HealthDetailsViewModel
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored, ON_DESTROY included, so stopping depends on ON_STOP, which
        // the lifecycle sends before ON_DESTROY.
        when (event) {
            Lifecycle.Event.ON_START -> model.startHealthDataSync()
            Lifecycle.Event.ON_STOP -> model.stopHealthDataSync()
            else -> Unit
        }
    }
}

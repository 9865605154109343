/*
 * Registers a lifecycle observer while this composable stays in composition and removes it when
 * the effect is disposed.
 */
package mpj.ui.screens.health

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun LifecycleObserverEffect(
    owner: LifecycleOwner,
    observer: LifecycleEventObserver
) = DisposableEffect(observer, owner) {
    // The effect is keyed on observer and owner, so if either changes, onDispose removes the old
    // registration before the new one is added.
    owner.lifecycle.addObserver(observer)
    onDispose { owner.lifecycle.removeObserver(observer) }
}

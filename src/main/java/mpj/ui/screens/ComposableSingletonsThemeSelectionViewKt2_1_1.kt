/*
 * A (CustomBackground) -> Unit callback that writes each background it receives into the wrapped
 * state.
 */
package mpj.ui.screens

import androidx.compose.runtime.MutableState
import mpj.domain.customization.CustomBackground

internal class ComposableSingletonsThemeSelectionViewKt2_1_1(private val backgroundState: MutableState<CustomBackground>) :
    (CustomBackground) -> Unit {
    override operator fun invoke(it: CustomBackground) {
        backgroundState.value = it
    }
}

/*
 * A (Theme) -> Unit callback that ignores its argument.
 */
package mpj.ui.screens

import androidx.compose.runtime.MutableState
import mpj.ui.theme.Theme

internal class ComposableSingletonsThemeSelectionViewKt2_2_1(private val enabledState: MutableState<Boolean>) :
    (Theme) -> Unit {
    /**
     * Each call flips the held Boolean, so two calls restore it.
     */
    override operator fun invoke(it: Theme) {
        enabledState.value = !enabledState.value
    }
}

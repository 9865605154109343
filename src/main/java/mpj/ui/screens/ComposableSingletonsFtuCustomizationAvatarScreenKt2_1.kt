/*
 * Holds a shared callback that ignores any SelectionResult passed in.
 */
package mpj.ui.screens

import mpj.ui.compose.SelectionResult

object ComposableSingletonsFtuCustomizationAvatarScreenKt2_1 {
    val lambda: (SelectionResult) -> Unit = {}
}

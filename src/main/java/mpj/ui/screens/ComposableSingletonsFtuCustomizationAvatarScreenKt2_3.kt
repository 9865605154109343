/*
 * Holds another shared no-argument callback that has an empty body.
 */
package mpj.ui.screens

object ComposableSingletonsFtuCustomizationAvatarScreenKt2_3 {
    val lambda: () -> Unit = {}
}

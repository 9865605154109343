/*
 * Renders the given content, then calls ScreenNameEffect with screenName.
 */
package mpj.ui.compose.screen

import androidx.compose.runtime.Composable
import mpj.ui.compose.effect.ScreenNameEffect

@Composable
inline fun NamedScreen(screenName: String, content: @Composable () -> Unit) {
    content()
    ScreenNameEffect(screenName)
}

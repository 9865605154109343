package mpj.ui.compose.effect

import androidx.compose.runtime.Composable

/**
 * Reports once, when it enters the composition, that the screen named [tag] is shown (see
 * [ScreenNameEffect]).
 */
@Composable
fun TagEffect(tag: String) {
    ScreenNameEffect(tag)
}

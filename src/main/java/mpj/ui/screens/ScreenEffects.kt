package mpj.ui.screens

import androidx.compose.runtime.Composable
import mpj.ui.compose.effect.TagEffect

/**
 * Reports that the screen named [tag] is shown (see [TagEffect]).
 */
@Composable
fun runEffect(tag: String) {
    TagEffect(tag)
}

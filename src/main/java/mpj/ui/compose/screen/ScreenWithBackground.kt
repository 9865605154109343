/*
 * Draws an optional background Box and then the main content.
 */
package mpj.ui.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenWithBackground(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    backgroundContent: @Composable (BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // With no backgroundContent, no Box is drawn and both modifier and color go unused.
    if (backgroundContent != null) {
        Box(
            modifier = modifier
                .background(color)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            backgroundContent()
        }
    }
    // Emitted after the Box into the caller's layout, not inside it, so the parent layout decides
    // how the two are placed.
    content()
}

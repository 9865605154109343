/*
 * Draws an optional full-size box with a background colour that holds topContent, then draws
 * content after it as a sibling in the caller's layout rather than inside the box.
 */
package mpj.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ScreenWithBackground(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // When topContent is null no Box is emitted, so modifier and backgroundColor have no effect
    // and only content is drawn.
    topContent?.let {
        Box(
            modifier = modifier.background(color = backgroundColor).fillMaxSize(),
            content = it
        )
    }
    content()
}

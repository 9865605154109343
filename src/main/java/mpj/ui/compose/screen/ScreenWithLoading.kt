/*
 * Shows content, overlaid with LoadingLayer while loading is true.
 */
package mpj.ui.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mpj.ui.compose.LoadingLayer

@Composable
inline fun ScreenWithLoading(loading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (loading) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            content()
            // Emitted after content, so it is drawn on top of it.
            LoadingLayer()
        }
    } else {
        // A different call site from the Box branch, so state remembered by content is lost when
        // loading flips.
        content()
    }
}

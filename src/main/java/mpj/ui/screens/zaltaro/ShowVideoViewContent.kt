/*
 * Embeds an existing Android view in Compose at a fixed size: VideoViewFactory detaches the view
 * from any old parent before handing it over, and InvalidateViewAction redraws it on updates.
 */
package mpj.ui.screens.zaltaro

import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView

internal class ShowVideoViewContent(
    private val width: Dp,
    private val height: Dp,
    private val view: View,
) {
    @Composable
    fun showVideoView(scope: BoxScope) {
        AndroidView(VideoViewFactory(view), Modifier.size(width, height), InvalidateViewAction)
    }
}

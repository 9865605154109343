/*
 * Wraps UserAvatar with fixed padding, border and size values, leaving only the click action and
 * the border color configurable.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import mpj.ui.compose.UserAvatar
import mpj.ui.theme.AppTheme

/**
 * The profile avatar with:
 * - image from URI (or default drawable fallback)
 * - click handling
 */
internal class UserCardAvatar(
    private val onClick: () -> Unit,
    private val borderColor: Long
) {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun composeAvatar(uri: String?) {
        // Coil's painter is remembered only for a non-null URI; null falls through to the theme
        // placeholder on the next line.
        val painterRemember: Painter? = if (uri == null) null else rememberAsyncImagePainter(uri)
        val remember = painterRemember ?: painterResource(AppTheme.getPictures().avatarPlaceholder)
        // The values after the modifier are passed by position: 2.dp, borderColor, 5.dp and the
        // default sheet height. Their roles come from the order of UserAvatar's parameters.
        UserAvatar(remember, Modifier.padding(top = 32.dp), onClick, 2.dp, borderColor, 5.dp, getDefaultSheetHeight())
    }
}

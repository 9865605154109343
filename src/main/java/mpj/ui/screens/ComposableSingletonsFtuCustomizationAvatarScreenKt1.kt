/*
 * Holds a composable lambda that draws a 180 dp UserAvatar with 12 dp padding. The image is loaded
 * from the given url through Coil's async painter. When the url is null, the theme's avatar
 * placeholder resource is used instead.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import mpj.ui.compose.UserAvatar
import mpj.ui.theme.AppTheme

object ComposableSingletonsFtuCustomizationAvatarScreenKt1 {
    val lambda1: @Composable (String?) -> Unit = { url ->
        UserAvatar(
            // Falls back to the theme's placeholder when no image url is set
            painter = url?.let { rememberAsyncImagePainter(it) }
                ?: painterResource(AppTheme.pictures.avatarPlaceholder()),
            modifier = Modifier.padding(12.dp),
            size = 180.dp
        )
    }
}

/*
 * Holds two composable lambdas as singletons: one draws AppResources.Drawables.buttonIcon inside a
 * RowScope with no content description, and the other shows DiscoveryScreenContent with a default
 * state and no-op callbacks.
 */
package mpj.ui.screens.discovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import mpj.ui.AppResources
import androidx.compose.ui.res.painterResource

@Suppress("unused")
internal object ComposableSingletons {
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(AppResources.Drawables.buttonIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.Unspecified),
        )
    }

    /**
     * The default state means an empty pairsList, no guide and no navigation request.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda-2`: @Composable () -> Unit = {
        DiscoveryScreenContent(
            state = DiscoveryScreenState(),
            onDevicePairClick = {},
            onBackClick = {},
            onInfoClick = {},
        )
    }
}

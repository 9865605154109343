/*
 * Holds two fixed composable lambdas for the what's-new screen. The first draws a small black top
 * app bar with the localized title and no back icon. The second renders WhatsNewScreenContent with
 * every feature entry, keeping theme and background in its own local state rather than in a view
 * model.
 */
package mpj.ui.screens.whatisnew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import mpj.domain.customization.CustomBackground
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.theme.Theme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsWhatIsNewScreenKt {
    @JvmField
    val lambda1: @Composable () -> Unit =
        @Composable {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.what_is_new_title),
                hasBackIcon = false,
            )
        }

    @JvmField
    val lambda2: @Composable () -> Unit =
        @Composable {
            // Theme and background live only in this lambda; writing them from the callbacks below
            // recomposes the content with a fresh WhatIsNewScreenState.
            var theme: Theme by rememberSaveableMutableStateOf(Theme.default)
            var background: CustomBackground by rememberSaveableMutableStateOf(CustomBackground.default)
            // navigateTo stays null and onContinueClick is empty, so this content never navigates.
            // Choosing a theme also resets the background to CustomBackground.default, as the view
            // model's setTheme does.
            WhatsNewScreenContent(
                state =
                    WhatIsNewScreenState(
                        navigateTo = null,
                        features = WhatIsNewScreenState.NewFeature.entries,
                        theme = theme,
                        background = background,
                    ),
                onThemeSelected = { newTheme ->
                    theme = newTheme
                    background = CustomBackground.default
                },
                onCustomBackgroundSelected = { newBackground -> background = newBackground },
                onContinueClick = {},
            )
        }
}

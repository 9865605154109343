package mpj.ui.screens.whatisnew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import mpj.domain.customization.CustomBackground
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.theme.Theme
import resources.StringResources

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsWhatIsNewScreenKt {
    @JvmField
    val lambda1: @Composable () -> Unit =
        @Composable {
            SmallBlackTopAppBar(
                title = StringResources.getString(AppResources.Strings.what_is_new_title),
                hasBack = false,
                centerTitle = true,
            )
        }

    @JvmField
    val lambda2: @Composable () -> Unit =
        @Composable {
            // Saveable state keeps the picked theme and background across recreation; unlike the
            // view model, every feature entry is listed, not just unread ones.
            var theme: Theme by rememberSaveableMutableStateOf(Theme.DEFAULT)
            var background: CustomBackground by rememberSaveableMutableStateOf(CustomBackground.DEFAULT)
            // A theme change resets the background to default, matching
            // WhatIsNewViewModel.setTheme; navigateTo stays null and continue is a no-op.
            WhatsNewScreenContent(
                state =
                    WhatIsNewScreenState(
                        navigateTo = null,
                        newFeatures = WhatIsNewScreenState.NewFeature.entries,
                        theme = theme,
                        background = background,
                    ),
                onThemeChanged = { newTheme ->
                    theme = newTheme
                    background = CustomBackground.DEFAULT
                },
                onBackgroundChanged = { newBackground -> background = newBackground },
                onContinueClicked = {},
            )
        }
}

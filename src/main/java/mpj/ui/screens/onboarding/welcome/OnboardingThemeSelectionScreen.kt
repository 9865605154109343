/*
 * Shows the onboarding theme picker in a scaffold with a back-arrow top bar and a customize button
 * at the bottom. A remembered flag starts false and records whether a theme card has been tapped.
 * Tapping a card sets the flag and then forwards the theme through onThemeChanged. While the flag
 * is false, the customize button is disabled and the selection view gets a null selected theme, so
 * no card looks chosen. Once it is true, the view reads the current theme from AppTheme.
 * Background changes go straight to onBackgroundColorChanged and leave the flag alone, so they
 * never enable the button by themselves.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.domain.customization.CustomBackground
import mpj.ui.R
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screenPadding
import mpj.ui.screens.ThemeSelectionView
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme

@Composable
fun OnboardingThemeSelectionScreen(
    onBackgroundColorChanged: (CustomBackground) -> Unit,
    onThemeChanged: (Theme) -> Unit,
    onCustomizeClick: () -> Unit,
    onNavIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NamedScreen("ftu_theme_selection") {
        // The customize button stays disabled until the user has picked a theme
        var isThemeChosen: Boolean by rememberMutableStateOf(false)

        // The scaffold's inner padding is applied before the horizontal screen padding, which
        // keeps the selection view clear of both the top bar and the bottom button.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                SmallBlackTopAppBar(
                    title = stringResource(R.string.onboarding_theme_selection_title),
                    hasBackIcon = true,
                    onBackIconClick = onNavIconClick,
                )
            },
            bottomBar = {
                ButtonBigPrimaryDark(
                    text = stringResource(R.string.onboarding_theme_selection_customize),
                    onClick = onCustomizeClick,
                    modifier = Modifier.padding(
                        start = screenPadding,
                        end = screenPadding,
                        bottom = 30.dp,
                        top = screenPadding,
                    ),
                    enabled = isThemeChosen,
                )
            },
            content = {
                ThemeSelectionView(
                    modifier = Modifier.padding(it).padding(horizontal = screenPadding),
                    onBackgroundChanged = onBackgroundColorChanged,
                    onThemeCardClick = { theme ->
                        isThemeChosen = true
                        onThemeChanged(theme)
                    },
                    selectedTheme = if (isThemeChosen) AppTheme.selectedTheme else null,
                    selectedColor = AppTheme.background,
                )
            }
        )
    }
}

/**
 * Renders the screen with no-op callbacks inside AppTheme, which supplies the selectedTheme and
 * background values the screen reads.
 */
@Composable
fun ThemeSelectionScreenPreview() {
    AppTheme {
        OnboardingThemeSelectionScreen(
            onBackgroundColorChanged = {},
            onThemeChanged = {},
            onCustomizeClick = {},
            onNavIconClick = {},
        )
    }
}

/*
 * Shows a screen where the user picks an app theme and background, with a continue button at the
 * bottom whose destination comes from the view model. Each choice is sent three ways: to the
 * caller's callbacks, into AppTheme's shared state, and to the view model. The button's label and
 * enabled state are read from AppTheme.currentTheme, so it is disabled until a current theme
 * exists.
 */
package mpj.ui.screens.whatsnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.domain.customization.CustomBackground
import mpj.ui.R
import mpj.ui.compose.PrimaryButton
import mpj.ui.compose.screenPadding
import mpj.ui.compose.showScreen
import mpj.ui.di.factory
import mpj.ui.screens.themeSelectionScreen
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.theme.toThemeName

/**
 * The view model defaults to one built by its factory from the current context, and callers may
 * pass their own. onContinueClick gets the value of getNavigateTo at the moment of the click, not
 * when the screen is first composed.
 */
@Composable
fun WhatsNewScreen(
    onContinueClick: (NavigateTo) -> Unit,
    onAppThemeChanged: (String) -> Unit,
    onAppThemeColorChanged: (CustomBackground) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WhatsNewViewModel = viewModel(factory = WhatsNewViewModel.factory(LocalContext.current)),
) {
    showScreen(viewModel) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {},
            bottomBar = {
                val text = when (AppTheme.currentTheme) {
                    // One theme gets its own button label. Every other theme uses the generic
                    // label, and so does a null current theme, because that case also falls to
                    // else.
                    Theme.MY_PHONAK -> stringResource(R.string.whats_new_button_primary_theme)
                    else -> stringResource(R.string.whats_new_button)
                }
                PrimaryButton(
                    text = text,
                    onClick = { onContinueClick(viewModel.getNavigateTo()) },
                    modifier = Modifier.padding(
                        start = screenPadding,
                        top = screenPadding,
                        bottom = 30.dp,
                        end = screenPadding
                    ),
                    enabled = AppTheme.currentTheme != null
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // All Theme values are offered. For a theme or a background, the caller's
                    // callback runs first, then AppTheme's state is set, then the view model is
                    // told. A theme is passed to the caller as its name string, and a background
                    // as the CustomBackground itself.
                    themeSelectionScreen(
                        themes = Theme.values().toList(),
                        onBackgroundSelected = { customBackground ->
                            onAppThemeColorChanged(customBackground)
                            AppTheme.backgroundState.value = customBackground
                            viewModel.onBackgroundChanged(customBackground)
                        },
                        onThemeSelected = { theme ->
                            onAppThemeChanged(theme.toThemeName())
                            AppTheme.themeState.value = theme
                            viewModel.onThemeChanged(theme)
                        },
                        shouldBeEnabled = false,
                        themeName = R.string.whats_new_theme_selection_title,
                        actionBtnEnabled = true
                    )
                    // The hint sits inside the scrolling column, so it scrolls with the picker
                    // instead of staying fixed.
                    Text(
                        text = stringResource(R.string.whats_new_theme_hint),
                        modifier = Modifier.padding(
                            horizontal = screenPadding,
                            vertical = 24.dp
                        ),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        )
    }
}

/**
 * Renders the screen inside AppTheme with callbacks that do nothing, so a choice only changes
 * AppTheme's state and the default view model.
 */
@Composable
fun WhatsNewScreenPreview() {
    AppTheme {
        WhatsNewScreen(
            onContinueClick = {},
            onAppThemeChanged = {},
            onAppThemeColorChanged = {}
        )
    }
}

/*
 * Shows a paged walkthrough of new features and finishes by handing a destination back to the
 * caller. WhatIsNewScreen collects the view model's state, passes it to WhatsNewScreenContent, and
 * routes theme, background and continue events back to the view model's setTheme, setBackground
 * and navigateNext. The content builds a pager with one page per entry in state.features and picks
 * the page composable for each entry. A bottom button either moves the pager forward or, on the
 * last page, asks the view model to continue. The screen reacts to a non-null state.navigateTo by
 * calling onContinueClick, and it copies the chosen theme and background into AppTheme's shared
 * state.
 */
package mpj.ui.screens.whatisnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.domain.customization.CustomBackground
import mpj.ui.R
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.GuideContent
import mpj.ui.compose.HorizontalPager
import mpj.ui.compose.DefaultSpacing
import mpj.ui.di.provideWhatIsNewFactory
import mpj.ui.screens.ThemeSelectionView
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.screens.whatsnew.NavigateTo
import kotlinx.coroutines.launch

/**
 * Fallback page for a feature with no matching page, or for an empty feature list; the white text
 * does not follow the selected theme.
 */
@Composable
private fun Page404(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "404",
            color = Color.White,
            fontSize = 60.sp
        )
    }
}

@Composable
private fun SoundEnvironmentsPage(modifier: Modifier = Modifier) {
    GuideContent(
        image = painterResource(AppTheme.pictures.tipsSoundPage1Image()),
        titleText = stringResource(R.string.what_is_new_sound_environments_title),
        descriptionText = stringResource(R.string.what_is_new_sound_environments_description),
        modifier = modifier
    )
}

/**
 * The column supplies the vertical scrolling, so the selection view is passed scrollable = false
 * and isExpanded = true, and the explanatory text sits below it in the same scroll.
 */
@Composable
private fun ThemesPage(
    theme: Theme,
    onThemeSelected: (Theme) -> Unit,
    background: CustomBackground,
    onCustomBackgroundSelected: (CustomBackground) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemeSelectionView(
            scrollable = false,
            isExpanded = true,
            onBackgroundChanged = onCustomBackgroundSelected,
            onThemeCardClick = onThemeSelected,
            selectedTheme = theme,
            selectedColor = background
        )
        Text(
            modifier = Modifier.padding(vertical = 24.dp),
            text = stringResource(R.string.what_is_new_themes_text),
            style = MaterialTheme.typography.h6,
        )
    }
}

@Composable
private fun VideoTutorialsPage(modifier: Modifier = Modifier) {
    GuideContent(
        image = painterResource(AppTheme.pictures.commonGuideImage()),
        titleText = stringResource(R.string.what_is_new_video_tutorials_title),
        descriptionText = stringResource(R.string.what_is_new_video_tutorials_description),
        modifier = modifier
    )
}

/**
 * By default the view model comes from a factory built with the current LocalContext.
 */
@Composable
fun WhatIsNewScreen(
    onContinueClick: (NavigateTo) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: WhatIsNewViewModel = viewModel(
        factory = WhatIsNewViewModel.provideWhatIsNewFactory(
            LocalContext.current
        )
    )
) {
    // Each new uiState value triggers recomposition of the content and re-evaluation of the
    // effects below.
    val state by viewModel.uiState.collectAsState()

    WhatsNewScreenContent(
        state = state,
        onThemeSelected = viewModel::setTheme,
        onCustomBackgroundSelected = viewModel::setBackground,
        onContinueClick = viewModel::navigateNext,
        modifier = modifier
    )

    // Keyed on navigateTo, so the callback runs only when the value changes. A null value keeps
    // the user on this screen, and emitting the same destination twice in a row does not fire
    // again.
    LaunchedEffect(state.navigateTo) {
        state.navigateTo?.let { navigateTo ->
            onContinueClick.invoke(navigateTo)
        }
    }

    LaunchedEffect(state.background) {
        // Runs on first composition and on each background change, so the initial state value is
        // also written to the app-wide background state.
        AppTheme.backgroundState.value = state.background
    }

    LaunchedEffect(state.theme) {
        // Writes the theme into AppTheme's shared state, so a selection on the themes page
        // restyles the app right away.
        AppTheme.selectedThemeState.value = state.theme
    }

    ScreenNameEffect("what_is_new")
}

@Composable
internal fun WhatsNewScreenContent(
    state: WhatIsNewScreenState,
    onThemeSelected: (Theme) -> Unit,
    onCustomBackgroundSelected: (CustomBackground) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is read from state.features. An empty list gives zero pages, which the check
    // further down turns into the 404 page.
    val pagerState = rememberPagerState { state.features.size }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {},
        bottomBar = {
            val scope = rememberCoroutineScope()
            ButtonBigPrimaryDark(
                text = getButtonText(
                    state.features.getOrNull(pagerState.currentPage),
                    state.theme,
                    pagerState.canScrollForward,
                ),
                onClick = {
                    // Moves to the next page, or continues once the last page is shown.
                    if (pagerState.canScrollForward) {
                        // animateScrollToPage is a suspend call, so it needs the scope remembered
                        // inside the bottom bar.
                        scope.launch {
                            // For example, with three features on page 0 this scrolls to page 1.
                            // On page 2 canScrollForward is false, so the click calls
                            // onContinueClick instead.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    } else {
                        onContinueClick()
                    }
                },
                modifier = Modifier
                    .padding(DefaultSpacing)
            )
        }
    ) { paddingValues ->
        val pageModifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.screen_spacing))
        // The pager is shown only when there is at least one feature.
        if (pagerState.pageCount > 0) {
            HorizontalPager(
                pagerState = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(bottom = dimensionResource(R.dimen.screen_spacing))
            ) { page ->
                when (state.features.getOrNull(page)) {
                    // getOrNull returns null for an index past the end of the list, which falls
                    // through to the 404 page rather than throwing.
                    WhatIsNewScreenState.NewFeature.THEMES -> ThemesPage(
                        theme = state.theme,
                        onThemeSelected = onThemeSelected,
                        background = state.background,
                        onCustomBackgroundSelected = onCustomBackgroundSelected,
                        modifier = pageModifier
                    )
                    WhatIsNewScreenState.NewFeature.SOUND_ENVIRONMENTS -> SoundEnvironmentsPage(
                        modifier = pageModifier
                    )
                    WhatIsNewScreenState.NewFeature.VIDEO_TUTORIALS -> VideoTutorialsPage(
                        modifier = pageModifier
                    )
                    else -> Page404(
                        modifier = pageModifier
                    )
                }
            }
        } else {
            // This page ignores the scaffold's padding values and the horizontal screen spacing
            // used by the other pages.
            Page404(modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
@Preview
private fun WhatsNewScreenContentPreview() {
    // The preview uses the default WhatIsNewScreenState, so which pages appear depends on that
    // default.
    AppTheme {
        WhatsNewScreenContent(
            state = WhatIsNewScreenState(),
            onThemeSelected = {},
            onCustomBackgroundSelected = {},
            onContinueClick = {},
        )
    }
}

/**
 * On the themes page the label depends only on the theme, whatever canScrollForward is. So if the
 * themes page is last, the button still shows a theme label even though a click continues.
 */
@Composable
private fun getButtonText(
    newFeature: WhatIsNewScreenState.NewFeature?,
    theme: Theme,
    canScrollForward: Boolean,
): String = if (newFeature == WhatIsNewScreenState.NewFeature.THEMES) {
    when (theme) {
        // Only one theme gets the standard label; every other theme gets the alternative label.
        Theme.MY_PHONAK -> stringResource(R.string.what_is_new_themes_button_standard)
        else -> stringResource(R.string.what_is_new_themes_button_other)
    }
} else {
    // Pages other than the themes page show "next" while a later page exists and "continue" on the
    // final page.
    if (canScrollForward) stringResource(R.string.button_next) else stringResource(R.string.button_continue)
}

/*
 * Shows the analytics consent step in a scaffold: a title bar with back, shared padded body
 * content, and two stacked buttons pinned at the bottom. It then reports the screen as shown.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.ButtonBigSecondary
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.screens.runEffect

/**
 * The analytics consent step of the onboarding: the texts of [HelpUsImproveScreenSingletons], then
 * a choice; [onHelpImproveClick] gets true when the user agrees and false when they decline.
 */
@Composable
fun HelpUsImproveScreen(
    onHelpImproveClick: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The body is a lambda held by HelpUsImproveScreenSingletons, so the same instance is passed
    // on every recomposition.
    Scaffold(
        modifier = modifier,
        topBar = {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.helpUsImproveTitle),
                onBackIconClick = onBackClick,
            )
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth().padding(BottomPaddingValues)) {
                // Agreeing is the primary button and sits above the decline button.
                ButtonBigPrimaryDark(
                    text = stringResource(AppResources.Strings.ok),
                    onClick = { onHelpImproveClick(true) },
                )
                ButtonBigSecondary(
                    text = stringResource(AppResources.Strings.noThanks),
                    onClick = { onHelpImproveClick(false) },
                )
            }
        },
        content = HelpUsImproveScreenSingletons.paddedContentLambda,
    )

    // Reported under the tag help_us_improve on composition.
    runEffect("help_us_improve")
}

/*
 * A first-run onboarding screen for parental control, built as a composable whose page content is
 * wrapped in a guide-sheet container. The caller's three callbacks receive the more-info, activate
 * and skip actions, while the screen itself only opens and closes the guide sheet. A single sheet
 * state and a single coroutine scope, both remembered inside the named-screen block, are shared by
 * the guide page's close action and by the two more-info click targets. Showing and hiding the
 * sheet run in coroutines launched in that scope. The preview renders the screen in the app theme
 * with no-op callbacks.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TitleImage
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.InfoIcon
import mpj.ui.compose.MultiGuideModelPage
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screenBackground
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.model.MultiGuideModel
import mpj.ui.theme.AppTheme

/**
 * The modifier argument reaches only the Scaffold, not the guide-sheet wrapper or the named-screen
 * block around it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FtuParentalControlMainScreen(
    onMoreInfoClick: () -> Unit,
    onActivateClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    NamedScreen("ftu_parental_control_main") {
        val myBottomSheetState = rememberMyBottomSheetState()
        // A scope from rememberCoroutineScope is cancelled when this composition leaves, so a
        // pending show or hide stops with the screen.
        val coroutineScope = rememberCoroutineScope()
        // The first lambda is the sheet's content. guideState ties the sheet to the same state
        // that the more-info targets open.
        ScreenWithGuides(
            {
                MultiGuideModelPage(
                    MultiGuideModel.PARENTAL_CONTROL,
                    {
                        // Closing the guide only hides the sheet. No caller callback runs here, so
                        // callers are not told when the guide is dismissed.
                        coroutineScope.launch {
                            myBottomSheetState.hide()
                        }
                    }
                )
            },
            guideState = myBottomSheetState,
            content = {
                Scaffold(
                    modifier = modifier,
                    topBar = {},
                    content = { paddingValues ->
                        Column(
                            modifier = screenBackground(
                                R.drawable.screen_background,
                                Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues = paddingValues)
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The weight(1f) gives this column whatever height is left after the
                            // button and skip text are measured. Only the image and texts scroll,
                            // and the activate button and skip link stay at the bottom on short
                            // screens.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                TitleImage(
                                    painterResource(
                                        id = AppTheme.pictures.parentalControl()
                                    ),
                                    Modifier.padding(top = 23.dp)
                                )
                                // The two chained paddings add up to 20dp on top and 21.5dp on
                                // each side.
                                Text(
                                    text = stringResource(
                                        id = R.string.ftu_parental_control_title
                                    ),
                                    modifier = Modifier
                                        .padding(top = 20.dp)
                                        .padding(horizontal = 21.5.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.h3
                                )
                                Text(
                                    text = stringResource(
                                        id = R.string.ftu_parental_control_description
                                    ),
                                    modifier = Modifier
                                        .padding(top = 12.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.body2
                                )
                                // Both the row and its info icon open the guide sheet and report the click
                                Row(
                                    modifier = Modifier
                                        .padding(top = 21.dp)
                                        .clickable {
                                            coroutineScope.launch {
                                                myBottomSheetState.show()
                                            }
                                            // launch returns at once, so onMoreInfoClick runs
                                            // right away rather than after the sheet has finished
                                            // appearing.
                                            onMoreInfoClick()
                                        },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(
                                            id = R.string.ftu_parental_control_more_info
                                        ),
                                        modifier = Modifier
                                            .padding(end = 10.dp),
                                        style = MaterialTheme.typography.body2
                                    )
                                    // The icon repeats the row's handler word for word. A change
                                    // to what "more info" does has to be made in both places to
                                    // keep them consistent.
                                    InfoIcon({
                                        coroutineScope.launch {
                                            myBottomSheetState.show()
                                        }
                                        onMoreInfoClick()
                                    })
                                }
                            }
                            // The button sits outside the scrolling column, so it stays visible
                            // whatever the text length. Its click goes straight to
                            // onActivateClick.
                            ButtonBigPrimaryDark(
                                stringResource(
                                    id = R.string.ftu_parental_control_activate
                                ),
                                onActivateClick,
                                Modifier
                                    .padding(top = 12.dp)
                            )
                            // Padding comes before clickable in the chain, so the 20dp and 30dp
                            // margins are outside the tap area. Only the text itself triggers
                            // onSkipClick.
                            Text(
                                text = stringResource(
                                    id = R.string.ftu_parental_control_skip
                                ),
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 30.dp)
                                    .clickable(onClick = onSkipClick)
                            )
                        }
                    }
                )
            }
        )
    }
}

@DevicePreviews
@Composable
private fun FtuParentalControlMainScreenPreview() {
    // The screen reads AppTheme.pictures and the theme typography, so the preview wraps it in
    // AppTheme for those values to resolve.
    AppTheme {
        FtuParentalControlMainScreen(
            onMoreInfoClick = {},
            onActivateClick = {},
            onSkipClick = {}
        )
    }
}

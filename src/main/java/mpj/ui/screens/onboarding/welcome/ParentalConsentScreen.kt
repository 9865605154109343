/*
 * Shows a parental consent screen whose agree button and back icon hand control to caller
 * callbacks, while a modal bottom sheet is opened and closed locally. One sheet state and one
 * coroutine scope are created here and shared by the opening lambda and the sheet's own back icon,
 * because show and hide suspend and must run in a coroutine. The main Scaffold holds a scrollable,
 * centred column of image, headline, description and a tappable details row. A preview renders the
 * screen inside the app theme with empty callbacks.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.background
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
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.GuideTopAppBar
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.TitleImage
import mpj.ui.compose.bottomSheetContainer
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.InfoIcon
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.theme.AppTheme

/**
 * The opt-in is required because rememberModalBottomSheetState and ModalBottomSheetValue are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParentalConsentScreen(
    onAgreeClick: () -> Unit,
    onNavIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All of the screen's content, sheet included, is built inside this block under the name
    // "parental_consent".
    NamedScreen("parental_consent") {
        // Starting Hidden keeps the sheet off screen until the user taps the details row or icon.
        // skipHalfExpanded makes show() open it fully, with no half-open stop.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // Coroutines launched from this scope are cancelled when the composable leaves
        // composition, so a pending show or hide cannot outlive the screen.
        val scope = rememberCoroutineScope()
        // One lambda is shared by the row click and the InfoIcon so both targets open the sheet
        // the same way.
        val showDetailedPolicy: () -> Unit = {
            scope.launch {
                // show() animates the sheet open and suspends until it finishes, which is why it
                // runs inside launch and not directly in the click handler.
                sheetState.show()
            }
        }
        // The same sheetState passed here is the one the lambdas drive, so showing or hiding it
        // changes what this container displays.
        ScreenWithBottomSheet(
            sheetContent = {
                Scaffold(
                    modifier = Modifier.bottomSheetContainer(),
                    topBar = {
                        GuideTopAppBar(
                            title = stringResource(R.string.parental_consent_sheet_title),
                            onBackIconClick = { scope.launch { sheetState.hide() } },
                        )
                    },
                    content = {},
                )
            },
            sheetState = sheetState,
            content = {
                Scaffold(
                    modifier = modifier.background(Color.White),
                    topBar = {
                        SmallBlackTopAppBar(
                            title = stringResource(R.string.parental_consent_title),
                            hasBackIcon = true,
                            onBackIconClick = onNavIconClick,
                        )
                    },
                    bottomBar = {
                        ButtonBigPrimaryDark(
                            text = stringResource(R.string.parental_consent_agree),
                            onClick = onAgreeClick,
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.default_padding))
                                .padding(top = 12.dp, bottom = 30.dp),
                        )
                    },
                    content = { paddingValues ->
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                                .padding(horizontal = dimensionResource(R.dimen.default_padding))
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The image comes from the theme's picture set and not from a fixed
                            // resource, so it can differ between themes.
                            TitleImage(painter = painterResource(AppTheme.pictures.parentalConsentImage()))
                            // Letter spacing in em scales with font size. For example, a 16sp
                            // body1 font would get about 4.8sp of extra space between letters.
                            Text(
                                text = stringResource(R.string.parental_consent_headline),
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.default_padding)),
                                style = MaterialTheme.typography.body1.copy(
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.3.em,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            // This text has only a 12dp gap above it, closer than the headline's
                            // default padding.
                            Text(
                                text = stringResource(R.string.parental_consent_description),
                                modifier = Modifier.padding(top = 12.dp),
                                style = MaterialTheme.typography.body2,
                                textAlign = TextAlign.Center,
                            )
                            // clickable comes before padding, so the 31dp top gap is inside the
                            // touch target and a tap in that gap also opens the sheet.
                            Row(
                                modifier = Modifier
                                    .clickable(onClick = showDetailedPolicy)
                                    .padding(top = 31.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The end padding keeps 16dp between the label and the info icon.
                                Text(
                                    text = stringResource(R.string.parental_consent_details),
                                    modifier = Modifier.padding(end = 16.dp),
                                    style = MaterialTheme.typography.body2,
                                    textAlign = TextAlign.Center,
                                )
                                // The icon has its own click handler, which opens the same sheet
                                // as the row.
                                InfoIcon(onClick = showDetailedPolicy)
                            }
                        }
                    }
                )
            },
        )
    }
}

/**
 * Device preview of the screen with no-op callbacks. It is never used at runtime.
 */
@DevicePreviews
@Composable
private fun ParentsConsentScreenPreview() {
    // Wrapping in AppTheme gives the preview the same theme the screen reads its picture and text
    // styles from.
    AppTheme {
        ParentalConsentScreen(
            onAgreeClick = {},
            onNavIconClick = {},
        )
    }
}

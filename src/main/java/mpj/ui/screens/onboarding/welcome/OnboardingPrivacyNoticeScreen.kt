/*
 * Shows the onboarding privacy screen: a scrollable page of explanatory text with two tappable
 * rows, plus a bottom bar holding an agreement checkbox and an accept button. Both rows open the
 * same modal bottom sheet, and one remembered SheetContent value decides which title and raw HTML
 * resource that sheet renders. Each row's handler therefore sets that value before showing the
 * sheet. The accept button is disabled until the checkbox is ticked, and only then does a tap
 * reach the caller's onAgreeClick.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.HTMLViewer
import mpj.ui.compose.HorizontalSpacer
import mpj.ui.compose.MyCheckbox
import mpj.ui.compose.NavigationArrow
import mpj.ui.compose.ScrollableCenteredColumn
import mpj.ui.compose.TextStyles
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.compose.screenMargin
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.MyDivider
import mpj.ui.compose.GuideTopAppBar
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.bottomSheetContainer

/**
 * Privacy Notice Screen
 *
 * It allows the user to agree with the privacy notice and terms and conditions
 * of the app. Both documents can be opened in a bottom sheet.
 *
 * @param onAgreeClick callback for when the user agrees the Privacy Notice and
 *                     Terms and Conditions
 */
@Composable
fun OnboardingPrivacyNoticeScreen(
    onAgreeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    NamedScreen("ftu_privacy_notice") {

        // One sheet state is shared by the sheet's back icon (hide) and both link handlers (show),
        // so they all open and close the same sheet.
        val modalSheetState = rememberMyBottomSheetState()
        // Show and hide are launched on this scope rather than called directly, because click
        // callbacks are not coroutines; a scope from rememberCoroutineScope is cancelled when this
        // composable leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // Starts false, so the accept button is disabled on first display until the user ticks the
        // checkbox.
        var isAgreed by rememberMutableStateOf(false)
        // Until a link is tapped, this initial value means the sheet is composed with the privacy
        // notice; the sheet's title and body are both derived from this value.
        var sheetContent by rememberMutableStateOf(SheetContent.PrivacyNotice)

        // Remembered without keys, so the same lambda instance is reused across recompositions. It
        // still sees current state because it writes through the remembered state delegate. The
        // document is set before show() so the sheet opens on the right document rather than the
        // previously shown one.
        val onPrivacyNoticeClick: () -> Unit = remember {
            {
                coroutineScope.launch {
                    sheetContent = SheetContent.PrivacyNotice
                    modalSheetState.show()
                }
            }
        }

        // Same pattern as the privacy handler, but it selects the terms and conditions before
        // opening the sheet.
        val onTermsAndConditionsClick: () -> Unit = remember {
            {
                coroutineScope.launch {
                    sheetContent = SheetContent.TermsAndConditions
                    modalSheetState.show()
                }
            }
        }

        // The first lambda is the sheet body and the trailing lambda is the page behind it; both
        // read sheetContent, and the sheet is driven by modalSheetState.
        ScreenWithBottomSheet(
            sheetContent = {
                // Bottom sheet showing the selected document
                Scaffold(
                    modifier = Modifier.bottomSheetContainer(),
                    topBar = {
                        GuideTopAppBar(
                            title = stringResource(
                                when (sheetContent) {
                                    // The when over the enum is exhaustive, so adding a
                                    // SheetContent constant fails compilation here and in the body
                                    // below until a title resource is mapped.
                                    SheetContent.PrivacyNotice -> R.string.privacy_notice
                                    SheetContent.TermsAndConditions -> R.string.terms_and_conditions
                                }
                            ),
                            onBackIconClick = {
                                coroutineScope.launch { modalSheetState.hide() }
                            },
                        )
                    },
                    content = { contentPadding ->
                        HTMLViewer(
                            when (sheetContent) {
                                // The raw HTML resource is chosen in step with the title above, so
                                // for TermsAndConditions the sheet shows the terms title and the
                                // terms file together.
                                SheetContent.PrivacyNotice -> R.raw.privacy_notice
                                SheetContent.TermsAndConditions -> R.raw.terms_and_conditions
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(contentPadding)
                                .verticalScroll(rememberScrollState())
                        )
                    }
                )
            },
            sheetState = modalSheetState
        ) {
            // The caller's modifier is applied only to this page Scaffold, not to the sheet.
            Scaffold(
                modifier = modifier,
                topBar = {
                    SmallBlackTopAppBar(
                        title = stringResource(R.string.privacy_notice),
                        hasBackIcon = false,
                    )
                },
                bottomBar = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        MyDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = screenMargin)
                        )

                        Row(
                            modifier = Modifier
                                .padding(horizontal = screenMargin)
                                .padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The callback ignores the value it receives and flips the current
                            // state instead: false becomes true on the first tap and false again
                            // on the second.
                            MyCheckbox(checked = isAgreed, onCheckedChange = {
                                isAgreed = isAgreed.not()
                            })
                            HorizontalSpacer(8.dp)
                            Text(
                                text = stringResource(R.string.privacy_notice_agree),
                                style = TextStyles.bodyColored
                            )
                        }

                        // Enabled only while isAgreed is true; onAgreeClick is passed straight
                        // through, so a tap requires only the ticked box and not that either
                        // document was opened.
                        ButtonBigPrimaryDark(
                            text = stringResource(R.string.privacy_notice_accept),
                            onClick = onAgreeClick,
                            modifier = Modifier
                                .padding(horizontal = screenMargin)
                                .padding(top = screenMargin, bottom = 30.dp),
                            enabled = isAgreed
                        )
                    }
                },
                content = { paddingValues ->
                    ScrollableCenteredColumn(modifier = Modifier.padding(paddingValues)) {
                        Text(
                            text = stringResource(R.string.privacy_notice_title),
                            textAlign = TextAlign.Center,
                            style = TextStyles.screenTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 18.dp)
                                .align(Alignment.CenterHorizontally)
                        )

                        Text(
                            text = stringResource(R.string.privacy_notice_description),
                            style = TextStyles.body,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = screenMargin)
                                .padding(top = 17.dp)
                        )

                        // clickable comes before the paddings, so the padded area around the text
                        // and arrow is part of the tap target.
                        Row(
                            modifier = Modifier
                                .clickable(onClick = onPrivacyNoticeClick)
                                .padding(horizontal = screenMargin)
                                .padding(top = 13.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // IntrinsicSize.Max sizes this text to its widest single-line width
                            // instead of filling the row, so the arrow sits right after it.
                            Text(
                                text = stringResource(R.string.privacy_notice_link),
                                style = TextStyles.body,
                                modifier = Modifier
                                    .width(IntrinsicSize.Max)
                                    .padding(end = 16.dp)
                            )
                            // The arrow gets the same handler as the row, so tapping either one
                            // opens the privacy notice.
                            NavigationArrow(onPrivacyNoticeClick)
                        }

                        Text(
                            text = stringResource(R.string.terms_and_conditions_description),
                            style = TextStyles.body,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = screenMargin)
                                .padding(top = 17.dp)
                        )

                        // This row mirrors the privacy row but opens the terms and conditions.
                        Row(
                            modifier = Modifier
                                .clickable(onClick = onTermsAndConditionsClick)
                                .padding(horizontal = screenMargin)
                                .padding(top = 13.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.terms_and_conditions_link),
                                style = TextStyles.body,
                                modifier = Modifier.padding(end = 16.dp)
                            )
                            NavigationArrow(onTermsAndConditionsClick)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Renders the screen with a no-op callback, so the accept button does nothing in previews.
 */
@DevicePreviews
@Composable
fun PrivacyNoticeScreenPreview() {
    AppTheme {
        OnboardingPrivacyNoticeScreen(onAgreeClick = {})
    }
}

/**
 * The document the sheet of [OnboardingPrivacyNoticeScreen] shows.
 */
private enum class SheetContent {
    /**
     * This constant is the initial selection, and it maps to the privacy_notice string and raw
     * resources.
     */
    PrivacyNotice,
    /**
     * This constant maps to the terms_and_conditions string and raw resources.
     */
    TermsAndConditions,
}

/*
 * Shows the help screen. The screen gets its view model from the help factory and redraws from
 * each state that Screen(model) hands over. Navigation asked for in the state runs once through a
 * keyed effect and is then reset on the model. HelpScreenContent chooses between a full-screen
 * guide and the help sections, and it may put a no-device dialog over the sections. The card
 * composables below keep no state beyond scroll position; every tap leaves through the lambdas
 * they receive.
 */
package mpj.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.domain.WebLinks
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.ui.AppResources
import mpj.ui.R
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.Screen
import mpj.ui.di.provideHelpFactory
import mpj.ui.model.MultiGuideModel
import mpj.ui.screens.help.HelpScreenState
import mpj.ui.screens.help.HelpScreenState.NavigateTo
import mpj.ui.screens.help.HelpViewModel

/**
 * The help screen: links to the user guide and the hearing success pages, remote support, the
 * quick tips and feature guides, customer support. A chosen guide is shown over the screen; remote
 * support and the forgotten PIN leave through the callbacks.
 */
@Composable
fun helpScreen(
    onBackClicked: () -> Unit,
    onTechnicalProblemsClicked: () -> Unit,
    onForgotPinClicked: () -> Unit,
    model: HelpViewModel = viewModel(factory = HelpViewModel.provideHelpFactory(LocalContext.current)),
) {
    // The handler is read in composition so that the link lambdas below can open web addresses
    // later, on a tap.
    val uriHandler = LocalUriHandler.current
    NamedScreen("help") {
        Screen(model) { state ->
            LaunchedEffect(state.navigateTo) {
                // The effect is keyed on navigateTo, so each new non-null target calls its
                // callback once.
                when (state.navigateTo) {
                    NavigateTo.REMOTE_SUPPORT -> onTechnicalProblemsClicked()
                    NavigateTo.FORGOT_PIN -> onForgotPinClicked()
                    // When nothing is pending, the effect returns before the reset, so
                    // resetNavigation is not called for a null target.
                    null -> return@LaunchedEffect
                }
                // The reset puts the key back to null. Without it, asking for the same target a
                // second time would leave the key unchanged, and that request would never fire.
                model.resetNavigation()
            }
            // Each tap is forwarded to the model. The four lambdas that open a web link first
            // record an action on the model, then open their address through the URI handler.
            HelpScreenContent(
                state = state,
                onBack = onBackClicked,
                background = state.background,
                openMultiGuide = model::onGuideSelected,
                openAppSettings = {
                    model.trackSupportAction()
                    uriHandler.openUri(WebLinks.JUNIOR_SUPPORT_URL)
                },
                openSystemInfo = {
                    model.trackSettingsAction()
                    uriHandler.openUri(WebLinks.HEARING_SUCCESS_URL)
                },
                openZaltaRo = model::onDeviceCheck,
                openEmailClient = {
                    model.trackFeedbackAction()
                    uriHandler.openUri(WebLinks.PRODUCT_SUPPORT_URL)
                },
                openProgramAInstructions = model::dismissDialog,
                openProgramBInstructions = model::onUsageTimeClicked,
                openProgramCInstructions = { model.onGuideSelected(MultiGuideModel.APP_INSTRUCTIONS) },
                openProgramDInstructions = {
                    model.trackProgramAction()
                    uriHandler.openUri(WebLinks.JUNIOR_APP_URL)
                },
                onGuideClosed = model::resetNavigation,
                onPinAccepted = model::navigateToZaltaRo,
                onForgotPin = model::navigateToForgotPin,
                onDialogDismissed = model::clearDialog,
                onWrongPin = model::trackVideoAction,
            )
        }
    }
}

/**
 * The help screen drawn from its state: the guide named by [HelpScreenState.screen] over the
 * whole screen, else the help sections on the child's background.
 */
@Composable
fun HelpScreenContent(
    state: HelpScreenState,
    onBack: () -> Unit,
    background: CustomBackground,
    openMultiGuide: (MultiGuideModel) -> Unit,
    openAppSettings: () -> Unit,
    openSystemInfo: () -> Unit,
    openZaltaRo: () -> Unit,
    openEmailClient: () -> Unit,
    openProgramAInstructions: () -> Unit,
    openProgramBInstructions: () -> Unit,
    openProgramCInstructions: () -> Unit,
    openProgramDInstructions: () -> Unit,
    onGuideClosed: () -> Unit,
    onPinAccepted: () -> Unit,
    onForgotPin: () -> Unit,
    onDialogDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    onWrongPin: () -> Unit = {},
) {
    // A non-null guide fills the whole screen. The early return keeps the sections and the
    // no-device dialog from being drawn under it.
    if (state.screen != null) {
        // A wrong PIN in the prompt is only logged (logPinWrong); the prompt calls it once for each wrong four-digit entry.
        HelpScreenGuideContent(state, onGuideClosed, onPinAccepted, onForgotPin, onWrongPin)
        return
    }
    // The call returns a composable that is invoked at once. Because the scaffold state is
    // remembered only on this branch, it starts fresh after a guide closes.
    helpScreenContentBackground(
        modifier = modifier,
        background = background,
        scaffoldState = rememberScaffoldState(),
        onBack = onBack,
        openAppSettings = openAppSettings,
        openSystemInfo = openSystemInfo,
        state = state,
        openZaltaRo = openZaltaRo,
        openMultiGuide = openMultiGuide,
        openEmailClient = openEmailClient,
        openProgramAInstructions = openProgramAInstructions,
        openProgramBInstructions = openProgramBInstructions,
        openProgramCInstructions = openProgramCInstructions,
        openProgramDInstructions = openProgramDInstructions,
    )()
    // Both dismissing and the acknowledge button call onDialogDismissed. The dialog stays as long
    // as showDialog is true, so that callback has to lead to a state where it is false.
    if (state.showDialog) {
        AlertDialog(
            onDismissRequest = onDialogDismissed,
            title = { Text(stringResource(R.string.help_no_device_title)) },
            text = { Text(stringResource(R.string.help_no_device_text)) },
            confirmButton = {
                TextButton(onClick = onDialogDismissed) { Text(stringResource(AppResources.Strings.acknowledge)) }
            },
        )
    }
}

/** The user guide and hearing success links; a new-content badge marks the card. */
@Composable
internal fun TopCard(
    openAppSettings: () -> Unit,
    openSystemInfo: () -> Unit,
    badges: List<Badge>,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The new badge text appears whenever the list holds at least one badge; neither the
            // count nor the kind of badge is read.
            if (badges.isNotEmpty()) {
                Text(text = stringResource(R.string.help_new_badge), color = MaterialTheme.colors.primary)
            }
            HelpLink(stringResource(R.string.help_user_guide), openAppSettings)
            HelpLink(stringResource(R.string.help_hearing_success), openSystemInfo)
        }
    }
}

/** Remote support with an audiologist. */
@Composable
internal fun ZaltaRoCard(openZaltaRo: () -> Unit, modifier: Modifier = Modifier) {
    // The clickable is on the card itself, so a tap anywhere on it calls openZaltaRo.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = openZaltaRo)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.help_remote_support_title), style = MaterialTheme.typography.h6)
            Text(text = stringResource(R.string.help_remote_support_text), style = MaterialTheme.typography.body2)
        }
    }
}

/** The quick tips, one card a guide, in a row that scrolls sideways. */
@Composable
internal fun QuickTipsCarousel(openMultiGuide: (MultiGuideModel) -> Unit, modifier: Modifier = Modifier) {
    // horizontalScroll comes before padding, so the side padding is inside the scrolling content
    // and moves with the cards.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each pair maps a guide to its title resource and is destructured below; a new tip needs
        // only one more pair.
        listOf(
            MultiGuideModel.TIPS_USE to R.string.help_tips_use,
            MultiGuideModel.TIPS_MAINTAIN to R.string.help_tips_maintain,
            MultiGuideModel.TIPS_SOUND to R.string.help_tips_sound,
            MultiGuideModel.TIPS_WHISTLE to R.string.help_tips_whistle,
        ).forEach { (guide, title) ->
            Card(modifier = Modifier.width(160.dp).clickable { openMultiGuide(guide) }) {
                Text(text = stringResource(title), modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** Customer support. */
@Composable
internal fun CustomerSupportCard(openEmailClient: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = openEmailClient)) {
        Text(text = stringResource(R.string.help_customer_support), modifier = Modifier.padding(16.dp))
    }
}

/** The feature guides and instructions, two a row. */
@Composable
internal fun ProgramInstructionsGrid(
    openMultiGuide: (MultiGuideModel) -> Unit,
    openProgramAInstructions: () -> Unit,
    openProgramBInstructions: () -> Unit,
    openProgramCInstructions: () -> Unit,
    openProgramDInstructions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every tile pairs a title with its click. The first four build their click from
    // openMultiGuide, and the last four use the callbacks exactly as given.
    val tiles = listOf(
        R.string.help_programs_guide to programsInstructionClick(openMultiGuide),
        R.string.help_speech_focus_guide to speechFocusInstructionClick(openMultiGuide),
        R.string.help_noise_reduction_guide to NoiseReductionAction(openMultiGuide),
        R.string.help_parental_control_guide to ParentalControlAction(openMultiGuide),
        R.string.help_how_to_stream to openProgramAInstructions,
        R.string.help_usage_time to openProgramBInstructions,
        R.string.help_app_instructions to openProgramCInstructions,
        R.string.help_tutorial_videos to openProgramDInstructions,
    )
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // chunked(2) splits the eight tiles into four rows of two; an odd count would leave a last
        // row with one card.
        tiles.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // weight(1f) on both cards gives them equal shares of the row's width.
                row.forEach { (title, onClick) ->
                    Card(modifier = Modifier.weight(1f).clickable(onClick = onClick)) {
                        Text(text = stringResource(title), modifier = Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun HelpLink(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding also responds to taps.
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.primary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
    )
}

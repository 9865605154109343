/*
 * A single screen handles creating, editing and resetting a PIN. The stateful entry point builds
 * its view model through a factory keyed by PinScreenType, then passes the collected state and the
 * view model's handlers to a stateless content composable. The content picks the title, subtitle
 * and button text by screen type and draws the shared PIN layout. It turns a non-null destination
 * in the state into exactly one navigation callback. A screen-name effect reports the route for
 * the current type.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme
import mpj.ui.compose.CommonPinScreen
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.compose.screen.Screen
import mpj.ui.di.providePinScreenFactory
import mpj.ui.model.PinScreenType
import mpj.ui.screens.ScreenRoutes
import mpj.ui.screens.profile.createpinedit.CreateEditPinDestination
import createpin.CreateEditPinState
import createpin.CreateEditPinViewModel

/**
 * The default view model comes from viewModel(), so the same instance is kept across
 * recompositions and configuration changes, and the factory runs only when no instance exists yet.
 */
@Composable
fun CreateEditPinScreen(
    pinScreenType: PinScreenType,
    onBackPressed: () -> Unit,
    navigateToBackupQuestion: () -> Unit,
    navigateAsPinEdited: () -> Unit,
    navigateAsPinReset: () -> Unit,
    viewModel: CreateEditPinViewModel = viewModel(
        factory = CreateEditPinViewModel.providePinScreenFactory(
            context = LocalContext.current,
            pinScreenType = pinScreenType
        )
    )
) {
    // Screen collects the view model state and ties the view model to the composition lifecycle
    Screen(viewModel) { state ->
        CreateEditPinScreenContent(
            state = state,
            onBackPressed = onBackPressed,
            onPinCodeChanged = viewModel::onPinCodeChanged,
            onActionButtonClick = viewModel::onActionButtonClick,
            navigateToBackupQuestion = navigateToBackupQuestion,
            navigateAsPinEdited = navigateAsPinEdited,
            navigateAsPinReset = navigateAsPinReset
        )
    }

    // The reported route comes from pinScreenType, so the create, edit and reset modes are named
    // separately.
    ScreenNameEffect(ScreenRoutes.getPinScreenRoute(pinScreenType))
}

/**
 * Stateless, so it can be previewed or tested with any CreateEditPinState and plain lambdas.
 */
@Composable
fun CreateEditPinScreenContent(
    state: CreateEditPinState,
    onBackPressed: () -> Unit,
    onPinCodeChanged: (String) -> Unit,
    onActionButtonClick: () -> Unit,
    navigateToBackupQuestion: () -> Unit,
    navigateAsPinEdited: () -> Unit,
    navigateAsPinReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because it is keyed on destination, the effect restarts only when the destination changes,
    // so recomposing with the same destination does not navigate again; it also fires on first
    // composition if the destination is already set.
    LaunchedEffect(state.destination) {
        when (state.destination) {
            CreateEditPinDestination.BACKUP_QUESTION -> navigateToBackupQuestion()
            CreateEditPinDestination.PIN_EDITED -> navigateAsPinEdited()
            CreateEditPinDestination.PIN_RESET -> navigateAsPinReset()
            // Null means no navigation is pending, so the screen simply stays.
            null -> Unit
        }
    }

    // Unpacks a Triple; for example, EDIT yields the edit title, subtitle and button strings, and
    // the subtitle is then passed as CommonPinScreen's pinTitle.
    val (title, subtitle, buttonText) = when (state.pinScreenType) {
        PinScreenType.CREATE -> Triple(
            stringResource(AppResources.Strings.createPinTitle),
            stringResource(AppResources.Strings.createPinSubtitle),
            stringResource(AppResources.Strings.createPinButton)
        )

        PinScreenType.EDIT -> Triple(
            stringResource(AppResources.Strings.editPinTitle),
            stringResource(AppResources.Strings.editPinSubtitle),
            stringResource(AppResources.Strings.editPinButton)
        )

        PinScreenType.RESET -> Triple(
            stringResource(AppResources.Strings.resetPinTitle),
            stringResource(AppResources.Strings.resetPinSubtitle),
            stringResource(AppResources.Strings.resetPinButton)
        )
    }

    // The continue button calls the view model's onActionButtonClick; any navigation that follows
    // happens only through state.destination, not directly from this click.
    CommonPinScreen(
        screenTitle = title,
        pinTitle = subtitle,
        actionButtonTitle = buttonText,
        pinCode = state.pinCode,
        onPinCodeChanged = onPinCodeChanged,
        onContinueClick = onActionButtonClick,
        onBackPressed = onBackPressed,
        modifier = modifier
    )
}

/**
 * The preview uses a default CreateEditPinState and no-op callbacks, so nothing navigates.
 */
@DevicePreviews
@Composable
fun CreateEditPinScreenPreview() {
    AppTheme {
        CreateEditPinScreenContent(
            state = CreateEditPinState(),
            onBackPressed = {},
            onPinCodeChanged = {},
            onActionButtonClick = {},
            navigateToBackupQuestion = {},
            navigateAsPinEdited = {},
            navigateAsPinReset = {}
        )
    }
}

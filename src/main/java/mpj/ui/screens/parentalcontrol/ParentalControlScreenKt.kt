/*
 * Builds the parental control settings screen and shows an enabled or a disabled layout, chosen by
 * the view model's state. ParentalControlScreen collects that state and passes it to
 * ParentalControlContent. It turns button taps into view model calls. It reacts to state flags by
 * showing the disable dialog and the disabled snackbar and by navigating to the PIN screens. The
 * private composables below only lay out images, text and the PIN field, and they hold no state of
 * their own.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.parentalcontrol.ParentalControlScreenState
import app.parentalcontrol.ParentalControlViewModel
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.ButtonBigSecondaryAlert
import mpj.ui.compose.SmallTextField
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideParentalControlFactory
import mpj.model.AlertDialogModel
import mpj.ui.screens.AlertDialog
import mpj.ui.screens.profile.parentalcontrol.ParentalControlDestination
import mpj.ui.compose.DevicePreviews

/**
 * The default viewModel() call returns the instance kept by the current ViewModelStoreOwner, so
 * recomposition reuses it instead of calling the factory again. Callers such as tests can pass
 * their own instance.
 */
@Composable
fun ParentalControlScreen(
    navigateToCreatePin: () -> Unit,
    navigateToEditPinCode: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ParentalControlViewModel = viewModel(factory = ParentalControlViewModel.provideParentalControlFactory(context = LocalContext.current)),
) {
    NamedScreen("parental_control") {
        Screen(viewModel = viewModel) {
            // Reading .value inside composition subscribes this block, so each new state from
            // uiState recomposes the content, the dialog check and both effects.
            val state = viewModel.uiState.collectAsState().value
            // The remembered ScaffoldState survives recomposition. The same object goes to the
            // scaffold and to the snackbar effect, so the snackbar appears in this screen's
            // scaffold.
            val scaffoldState = rememberScaffoldState()

            ParentalControlContent(
                modifier = modifier,
                state = state,
                scaffoldState = scaffoldState,
                onActivateClick = viewModel::openCreatePin,
                onDisableClick = viewModel::showDisableDialog,
                onEditPinClick = viewModel::openEditPin,
            )

            // The dialog stays on screen as long as the state flag is true. Confirm, dismiss and
            // cancel all go back to the view model, which decides when the flag changes.
            if (state.shouldShowParentalControlDisableDialog) {
                AlertDialog(
                    onConfirmClick = { viewModel.disableParentalControl() },
                    onDismiss = { viewModel.dismissDialogs() },
                    onCancelClick = { viewModel.dismissDialogs() },
                    model = AlertDialogModel.DISABLE_PARENTAL_CONTROL,
                )
            }

            // The string is resolved here during composition because the effect below runs in a
            // coroutine, where composable calls such as stringResource are not allowed.
            val snackbarMessage = stringResource(R.string.parental_control_disabled_snackbar)

            // The effect restarts whenever the flag changes. If the flag turns false while the
            // snackbar is showing, the coroutine is cancelled and the snackbar goes with it.
            LaunchedEffect(state.shouldShowParentalControlDisabledSnackbar) {
                if (state.shouldShowParentalControlDisabledSnackbar) {
                    // showSnackbar suspends until the snackbar ends and returns how it ended. With
                    // a Long duration that is either a timeout or a dismissal, both reported as
                    // Dismissed.
                    when (scaffoldState.snackbarHostState.showSnackbar(
                        message = snackbarMessage,
                        duration = SnackbarDuration.Long,
                    )) {
                        // Only Dismissed clears the flag. Any other result leaves the state as it
                        // is.
                        SnackbarResult.Dismissed -> viewModel.dismissSnackbar()
                        else -> {}
                    }
                }
            }

            // The effect is keyed on the destination value, so setting the same destination twice
            // in a row does not relaunch it. navigateTo has to change in between before a repeat
            // navigation fires.
            LaunchedEffect(state.navigateTo) {
                // For example, CREATE_PIN calls navigateToCreatePin once. A null or any other
                // value does nothing.
                when (state.navigateTo) {
                    ParentalControlDestination.CREATE_PIN -> navigateToCreatePin()
                    ParentalControlDestination.EDIT_PIN -> navigateToEditPinCode()
                    else -> {}
                }
            }
        }
    }
}

/**
 * This composable is stateless: everything comes from state and the three callbacks, which lets
 * the preview render it without a view model.
 */
@Composable
private fun ParentalControlContent(
    state: ParentalControlScreenState,
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState,
    onActivateClick: () -> Unit,
    onDisableClick: () -> Unit,
    onEditPinClick: () -> Unit,
) {
    // The bottom action button goes into the scaffold's snackbarHost slot, so the Activate or
    // Disable button is drawn where that slot is placed.
    ThirdLevelScreenScaffold(
        modifier = modifier,
        title = stringResource(R.string.parental_control),
        snackbarHost = {
            if (state.parentalControlEnabled) {
                // When control is on, the alert-styled Disable button only asks for the
                // confirmation dialog and does not turn anything off by itself.
                ButtonBigSecondaryAlert(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                    text = stringResource(R.string.disable),
                    onClick = onDisableClick,
                )
            } else {
                ButtonBigPrimaryDark(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                    text = stringResource(R.string.activate),
                    onClick = onActivateClick,
                )
            }
        },
        scaffoldState = scaffoldState,
        scrollableContent = {
            item {
                // All screen content sits in a single scrollable item. The enabled branch stacks
                // the message block above the PIN field.
                when {
                    state.parentalControlEnabled -> {
                        ParentalControlEnabled()
                        PinCodeEdit(value = state.pinCode, onClick = onEditPinClick)
                    }
                    else -> ParentalControlDisabled()
                }
            }
        },
    )
}

/**
 * The preview uses a default ParentalControlScreenState, so it shows whichever layout that state's
 * default flags select.
 */
@DevicePreviews
@Composable
private fun ParentalControlContentPreview() {
    AppTheme {
        ParentalControlContent(
            modifier = Modifier.fillMaxSize(),
            state = ParentalControlScreenState(),
            scaffoldState = rememberScaffoldState(),
            onActivateClick = {},
            onDisableClick = {},
            onEditPinClick = {},

        )
    }
}

/**
 * A white centered column with an icon, a title, a subtitle and a restrictions note. Only the
 * outer padding differs from the disabled layout.
 */
@Composable
private fun ParentalControlEnabled() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // sizeIn comes before padding, so the 64dp minimum includes the 22dp top padding. The
        // image itself is left at least 42dp.
        Image(
            modifier = Modifier
                .sizeIn(minWidth = 64.dp, minHeight = 64.dp)
                .padding(top = 22.dp),
            painter = painterResource(id = R.drawable.ic_parental_control_enabled),
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                .padding(top = 30.dp),
            text = stringResource(R.string.parental_control_enabled_message),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                .padding(top = 12.dp),
            text = stringResource(R.string.parental_control_subtitle),
            style = MaterialTheme.typography.body2.copy(color = AppColors.PrimaryFaded),
            textAlign = TextAlign.Center,
        )
        // The 62dp bottom padding sets the gap before the PIN field that follows in the enabled
        // layout.
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                .padding(bottom = 62.dp),
            text = stringResource(R.string.note_restrictions_apply),
            style = MaterialTheme.typography.body2.copy(color = AppColors.PrimaryFaded),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The disabled layout has no PIN field, so its title carries a 40dp bottom padding to close the
 * white block.
 */
@Composable
private fun ParentalControlDisabled() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top padding here is 40dp against 22dp in the enabled layout, which makes up for the
        // missing subtitle and note.
        Image(
            modifier = Modifier
                .sizeIn(minWidth = 64.dp, minHeight = 64.dp)
                .padding(top = 40.dp),
            painter = painterResource(id = R.drawable.ic_parental_control_disabled),
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                .padding(top = 30.dp, bottom = 40.dp),
            text = stringResource(R.string.parental_control_disabled_message),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * value is shown as is. Tapping or focusing the field calls onClick, which on this screen leads to
 * the edit PIN flow.
 */
@Composable
private fun PinCodeEdit(
    value: String,
    onClick: () -> Unit,
) {
    // Padding is applied before background, so the 4dp top gap stays outside the white area and
    // separates this block from the one above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                .padding(top = 29.dp, bottom = 8.dp),
        ) {
            // Read-only field: edits go through onClick
            SmallTextField(
                text = value,
                hint = stringResource(R.string.pin_code),
                onTextConfirmed = {},
                onFocus = onClick,
            )
        }
    }
}

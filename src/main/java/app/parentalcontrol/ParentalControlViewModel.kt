/*
 * Keeps parental control screen state in a private MutableStateFlow, exposes it read-only as
 * uiState, and applies user actions to that state and to Preferences. onInit loads the enabled
 * flag and PIN from prefs. The action methods switch dialog, snackbar or navigation fields.
 * Disabling wipes the stored PIN, question and answer before it updates the state.
 */
package app.parentalcontrol

import analytics.AnalyticsLogger2
import analytics.logPinActivate
import analytics.logPinDisabled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mpj.ui.screens.profile.parentalcontrol.ParentalControlDestination
import preferences.Preferences
import preferences.isParentalControlEnabled
import viewmodel.BaseViewModel

class ParentalControlViewModel(
    private val analytics: AnalyticsLogger2,
    private val prefs: Preferences
) : BaseViewModel<ParentalControlScreenState>() {
    /**
     * This is the single source of state; every change goes through update, so concurrent callers
     * don't overwrite each other's fields.
     */
    private val mutableState: MutableStateFlow<ParentalControlScreenState> =
        MutableStateFlow(ParentalControlScreenState())
    override val uiState: StateFlow<ParentalControlScreenState> =
        mutableState.asStateFlow()

    override fun onCleared() {
        mutableState.update {
            it.copy(
                navigateTo = null,
            )
        }
        super.onCleared()
    }

    /**
     * The screen left (for the PIN screen): the destination is dropped, so coming back does not
     * open the PIN screen again.
     */
    override fun onDetach() {
        mutableState.update { it.copy(navigateTo = null) }
    }

    override fun onInit() {
        val parentalControlEnabled = prefs.isParentalControlEnabled
        mutableState.update {
            // pinCode is the stored PIN only when the feature is enabled; for example, a disabled
            // feature with a leftover stored PIN gives an empty string.
            it.copy(
                parentalControlEnabled = parentalControlEnabled,
                pinCode = prefs.pinCode.takeIf { parentalControlEnabled }.orEmpty()
            )
        }
    }

    /**
     * Logs the event first. navigateTo stays set until the screen leaves (onDetach) or onCleared.
     */
    fun openCreatePin() {
        analytics.logPinActivate()
        mutableState.update {
            it.copy(
                navigateTo = ParentalControlDestination.CREATE_PIN,
            )
        }
    }

    fun showDisableDialog() {
        mutableState.update {
            it.copy(
                shouldShowParentalControlDisableDialog = true,
            )
        }
    }

    fun disableParentalControl() {
        analytics.logPinDisabled()
        // All three values are cleared, so no recovery question or answer is kept for a PIN that
        // no longer exists.
        prefs.pinCode = ""
        prefs.pinCodeQuestion = ""
        prefs.pinCodeAnswer = ""
        // Closing the dialog and raising the snackbar happen in one update, so no state from this
        // method has both flags set.
        mutableState.update {
            it.copy(
                shouldShowParentalControlDisableDialog = false,
                shouldShowParentalControlDisabledSnackbar = true,
                parentalControlEnabled = false
            )
        }
    }

    /**
     * Only the disable dialog is cleared; the snackbar flag is left for dismissSnackbar.
     */
    fun dismissDialogs() {
        mutableState.update {
            it.copy(
                shouldShowParentalControlDisableDialog = false,
            )
        }
    }

    /**
     * Unlike openCreatePin, this logs no analytics event.
     */
    fun openEditPin() {
        mutableState.update {
            it.copy(
                navigateTo = ParentalControlDestination.EDIT_PIN,
            )
        }
    }

    fun dismissSnackbar() {
        mutableState.update {
            it.copy(
                shouldShowParentalControlDisabledSnackbar = false,
            )
        }
    }

    companion object
}

package createpin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mpj.ui.model.PinScreenType
import mpj.ui.screens.profile.createpinedit.CreateEditPinDestination
import preferences.Preferences
import viewmodel.BaseViewModel

/**
 * Creates, edits or resets the parental control PIN. The typed PIN is stored when the action button
 * is pressed; a new PIN then asks for the backup question.
 */
class CreateEditPinViewModel(
    private val prefs: Preferences,
    pinScreenType: PinScreenType,
) : BaseViewModel<CreateEditPinState>() {

    private val mutableState = MutableStateFlow(CreateEditPinState(pinScreenType = pinScreenType))
    override val uiState: StateFlow<CreateEditPinState> = mutableState.asStateFlow()

    /** Leaving the screen drops the destination, so coming back to it does not navigate again. */
    override fun onDetach() {
        mutableState.update { it.copy(destination = null) }
    }

    fun onPinCodeChanged(pinCode: String) {
        mutableState.update { it.copy(pinCode = pinCode) }
    }

    fun onActionButtonClick() {
        val state = mutableState.value
        prefs.pinCode = state.pinCode
        val destination = when (state.pinScreenType) {
            PinScreenType.CREATE -> CreateEditPinDestination.BACKUP_QUESTION
            PinScreenType.EDIT -> CreateEditPinDestination.PIN_EDITED
            PinScreenType.RESET -> CreateEditPinDestination.PIN_RESET
        }
        mutableState.update { it.copy(destination = destination) }
    }

    companion object
}

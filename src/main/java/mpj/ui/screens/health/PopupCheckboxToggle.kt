package mpj.ui.screens.health

import androidx.compose.runtime.MutableState

/** Toggles the checkbox state of the health tracking disabled popup. */
private class PopupCheckboxToggle(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Ignores the value passed in and flips the stored checkbox state.
     */
    override fun invoke(it: Boolean) = setPopupCheckbox(state, !getPopupCheckbox(state))
}

package mpj.ui.screens.health

import androidx.compose.runtime.MutableState

/** Forwards the popup's checkbox state to the callback. */
private class PopupDismissAction(
    private val onChanged: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Dismissing reports the checkbox as well, so the choice is kept either way.
     */
    override fun invoke() = onChanged(getPopupCheckbox(state))
}

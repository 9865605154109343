package mpj.ui.screens.health

import androidx.compose.runtime.MutableState

/** Forwards the popup's checkbox state to the callback. */
private class PopupConfirmAction(
    private val onChanged: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Reads the checkbox at click time, so the latest toggle is reported.
     */
    override fun invoke() = onChanged(getPopupCheckbox(state))
}

/*
 * Fills its state from preferences in onInit; until then the question and the answer are empty
 * strings.
 */
package forgotpin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import preferences.Preferences
import viewmodel.BaseViewModel

/** Shows the stored backup question; the screen checks the typed answer against [ForgotPinState.answer]. */
class ForgotPinViewModel(
    private val prefs: Preferences,
) : BaseViewModel<ForgotPinState>() {

    private val mutableState = MutableStateFlow(ForgotPinState())
    override val uiState: StateFlow<ForgotPinState> = mutableState.asStateFlow()

    override fun onInit() {
        mutableState.update {
            // A missing stored question or answer becomes an empty string, so the state never
            // holds null.
            it.copy(question = prefs.pinCodeQuestion.orEmpty(), answer = prefs.pinCodeAnswer.orEmpty())
        }
    }

    companion object
}

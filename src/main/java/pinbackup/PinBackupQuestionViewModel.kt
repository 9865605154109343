package pinbackup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import preferences.Preferences
import viewmodel.BaseViewModel

/** Stores the backup question and its answer, with which a forgotten PIN can be reset. */
class PinBackupQuestionViewModel(
    private val prefs: Preferences,
) : BaseViewModel<Unit>() {

    override val uiState: StateFlow<Unit> = MutableStateFlow(Unit)

    fun setBackupQuestion(question: String, answer: String) {
        prefs.pinCodeQuestion = question
        prefs.pinCodeAnswer = answer
    }

    companion object
}

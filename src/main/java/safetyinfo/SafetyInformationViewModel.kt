package safetyinfo

import analytics.AnalyticsLogger2
import analytics.logSafetyInfoDontShow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import preferences.Preferences
import viewmodel.BaseViewModel

/**
 * Counts each showing of the safety information and keeps the "don't show again" checkbox in the
 * preferences, which decide whether the screen is skipped next time.
 */
class SafetyInformationViewModel(
    private val prefs: Preferences,
    private val analytics: AnalyticsLogger2,
) : BaseViewModel<SafetyInformationState>() {

    private val mutableState = MutableStateFlow(SafetyInformationState(checked = prefs.safetyInfoChecked))
    override val uiState: StateFlow<SafetyInformationState> = mutableState.asStateFlow()

    init {
        prefs.safetyInfoShownCount = prefs.safetyInfoShownCount + 1
    }

    fun onSafetyCheckboxClick(checked: Boolean) {
        prefs.safetyInfoChecked = checked
        analytics.logSafetyInfoDontShow(checked)
        mutableState.update { it.copy(checked = checked) }
    }

    companion object
}

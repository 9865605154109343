package app.ui.screens.legalinfo

import analytics.AnalyticsLogger2
import analytics.logUtConsentChanged
import analytics.logUtConsentDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mpj.observablex.asFlow
import preferences.Preferences
import sdk.HealthSdk
import viewmodel.BaseViewModel

/**
 * State of the legal information screens: whether the devices record health data (the usage-time
 * tracking entry is only offered then), the stored tracking choice, and the confirmation dialog
 * shown before tracking is switched off.
 */
class LegalInfoViewModel(
    private val sdk: HealthSdk,
    private val prefs: Preferences,
    private val analyticsLogger: AnalyticsLogger2,
) : BaseViewModel<LegalInfoScreenState>() {

    private val state = MutableStateFlow(
        LegalInfoScreenState(healthFeatureEnabled = prefs.healthFeatureEnabled)
    )

    override val uiState: StateFlow<LegalInfoScreenState> = state.asStateFlow()

    override fun onInit() {
        launchFlow(
            sdk.healthGateway.observeEnabled().asFlow()
                .onEach { supported -> state.update { it.copy(healthFeatureSupported = supported) } }
        )
    }

    /** Switching on takes effect at once; switching off first asks for confirmation. */
    fun onSwitchCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            setHealthFeatureEnabled(true)
        } else {
            analyticsLogger.logUtConsentDialog()
            state.update { it.copy(showDialog = true) }
        }
    }

    fun onDialogConfirm() {
        setHealthFeatureEnabled(false)
        state.update { it.copy(showDialog = false) }
    }

    fun onDialogDismiss() = state.update { it.copy(showDialog = false) }

    private fun setHealthFeatureEnabled(enabled: Boolean) {
        prefs.healthFeatureEnabled = enabled
        if (enabled) sdk.healthGateway.enableSync() else sdk.healthGateway.disableSync()
        analyticsLogger.logUtConsentChanged(enabled)
        state.update { it.copy(healthFeatureEnabled = enabled) }
    }

    companion object
}

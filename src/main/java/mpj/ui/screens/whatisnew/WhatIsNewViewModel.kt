/*
 * Backs the what's-new screen: it builds the initial state from the stored badge value and
 * preferences, lets the UI change theme and background, and then picks the next destination. State
 * sits in a private MutableStateFlow exposed read-only as uiState. Each setter first updates the
 * flow, then persists to prefs and logs analytics. navigateNext writes the destination into the
 * state, saves the current theme and background, and registers the WHATS_NEW badge.
 */
package mpj.ui.screens.whatisnew

import analytics.AnalyticsLogger2
import analytics.logAppColorChanged
import analytics.logAppThemeChanged
import app.badge.BadgeStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.domain.OnboardingPassedStep
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.sdk.api.common.hasNonCrosTx
import mpj.ui.screens.whatsnew.NavigateTo
import mpj.ui.theme.Theme
import mpj.ui.theme.analyticsName
import preferences.Preferences
import sdk.HealthSdk
import viewmodel.BaseViewModel

class WhatIsNewViewModel(
    private val prefs: Preferences,
    private val sdk: HealthSdk,
    private val analyticsLogger: AnalyticsLogger2,
    private val badgeRepository: BadgeStore,
) : BaseViewModel<WhatIsNewScreenState>() {
    private val mutableState: MutableStateFlow<WhatIsNewScreenState>
    private val state: StateFlow<WhatIsNewScreenState>

    init {
        // Only features newer than the value stored for the "what's new" badge are shown
        val unreadFeatures =
            buildList {
                // A feature counts as unread when its version is greater than this value; for
                // example, with 3 stored, only versions 4 and up are kept.
                val whatsNewBadgeIndex = badgeRepository.indexOf(Badge.WHATS_NEW)
                WhatIsNewScreenState.NewFeature.entries
                    .filter { it.version > whatsNewBadgeIndex }
                    .forEach { add(it) }
            }
        // Falls back to Theme.default when the stored index maps to no theme.
        val initialTheme: Theme = Theme.fromIndex(prefs.themeIndex) ?: Theme.default
        val initialCustomBackground = prefs.customBackground
        val initialState =
            WhatIsNewScreenState(
                navigateTo = null,
                features = unreadFeatures,
                theme = initialTheme,
                background = initialCustomBackground,
            )
        mutableState = MutableStateFlow(initialState)
        state = mutableState.asStateFlow()
    }

    override val uiState: StateFlow<WhatIsNewScreenState> = state

    fun navigateNext() {
        mutableState.update {
            val nextNavigation =
                when (prefs.lastOnboardingVisitedScreen) {
                    // From PROFILE, the user goes HOME only when findHiGroup returns an adapter
                    // whose hasNonCrosTx is true. A null adapter or a false flag leads to PAIRING.
                    OnboardingPassedStep.PROFILE -> {
                        val adapter = sdk.findHiGroup()
                        val isDeviceHasActiveCall =
                            adapter != null && adapter.hasNonCrosTx

                        if (isDeviceHasActiveCall) {
                            NavigateTo.HOME
                        } else {
                            NavigateTo.PAIRING
                        }
                    }

                    // Each earlier onboarding step resumes at the section after it. Any other
                    // stored value restarts at the pairing section.
                    OnboardingPassedStep.WELCOME -> NavigateTo.ONBOARDING_PAIRING_SECTION
                    OnboardingPassedStep.PAIRING -> NavigateTo.ONBOARDING_PARENTAL_CONTROL_SECTION
                    OnboardingPassedStep.PARENTAL_CONTROL -> NavigateTo.ONBOARDING_PROFILE_SECTION
                    else -> NavigateTo.ONBOARDING_PAIRING_SECTION
                }

            it.copy(navigateTo = nextNavigation)
        }

        // Reads the state after the update, so whatever theme and background the screen holds on
        // leaving are saved.
        prefs.themeIndex = mutableState.value.theme.index
        prefs.customBackground = mutableState.value.background

        badgeRepository.register(Badge.WHATS_NEW)
    }

    fun setBackground(background: CustomBackground) = updateBackground(background)

    fun setTheme(theme: Theme) {
        // Compares against the stored index, not the state, so selecting the theme already saved
        // does nothing: no state change, no log and no background reset.
        if (prefs.themeIndex == theme.index) {
            return
        }
        mutableState.update { it.copy(theme = theme) }

        prefs.themeIndex = theme.index
        analyticsLogger.logAppThemeChanged(theme.analyticsName())
        // A real theme change always requests the default background. That request is itself
        // skipped if the stored background already has the default's index.
        updateBackground(CustomBackground.default)
    }

    private fun updateBackground(background: CustomBackground) {
        // Backgrounds are compared by index only, so one with the same index as the stored one is
        // neither stored nor logged.
        if (prefs.customBackground.index == background.index) {
            return
        }
        mutableState.update { it.copy(background = background) }

        prefs.customBackground = background
        analyticsLogger.logAppColorChanged(background)
    }

    companion object {
        fun warmUp() {
        }
    }
}

/*
 * Shows the what's-new Compose screen. The destination the screen picks when the user continues
 * becomes a navigation action: each NavigateTo value is matched to directions from
 * WhatsNewNavDirections and passed to navigateIfCurrent with this fragment's NavController.
 */
package mpj.whatsnew

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.navigateIfCurrent
import mpj.ui.compose.ComposeFragment
import mpj.ui.screens.whatsnew.NavigateTo
import mpj.ui.screens.whatsnew.NavigateTo.HOME
import mpj.ui.screens.whatsnew.NavigateTo.ONBOARDING_PAIRING_SECTION
import mpj.ui.screens.whatsnew.NavigateTo.ONBOARDING_PARENTAL_CONTROL_SECTION
import mpj.ui.screens.whatsnew.NavigateTo.ONBOARDING_PROFILE_SECTION
import mpj.ui.screens.whatsnew.NavigateTo.PAIRING
import mpj.ui.screens.whatisnew.WhatIsNewScreen

public class WhatsNewFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        // The screen only reports where to go. All navigation decisions stay in onContinueClick.
        WhatIsNewScreen(onContinueClick = ::onContinueClick)
    }

    /**
     * Pairing and onboarding pairing use the same action and differ only in isOnboardingFlow.
     * Parental control and profile carry no arguments.
     */
    private fun onContinueClick(to: NavigateTo) {
        val navController = findNavController()
        when (to) {
            HOME -> {
                // From here home is always opened with fromPairingFlow false.
                val directions = WhatsNewNavDirections.homeAction(fromPairingFlow = false)
                navigateIfCurrent(navController, directions)
            }
            PAIRING -> {
                val directions = WhatsNewNavDirections.pairingAction(isOnboardingFlow = false)
                navigateIfCurrent(navController, directions)
            }
            ONBOARDING_PAIRING_SECTION -> {
                val directions = WhatsNewNavDirections.pairingAction(isOnboardingFlow = true)
                navigateIfCurrent(navController, directions)
            }
            ONBOARDING_PARENTAL_CONTROL_SECTION -> {
                val directions = WhatsNewNavDirections.parentalControlAction()
                navigateIfCurrent(navController, directions)
            }
            ONBOARDING_PROFILE_SECTION -> {
                val directions = WhatsNewNavDirections.profileAction()
                navigateIfCurrent(navController, directions)
            }
        }
    }
}

package mpj.whatsnew

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.navigateIfCurrent
import mpj.ui.compose.ComposeFragment
import mpj.ui.screens.whatisnew.WhatIsNewScreenState
import mpj.ui.screens.whatisnew.WhatIsNewScreenState.NavigateTo.HOME
import mpj.ui.screens.whatisnew.WhatIsNewScreenState.NavigateTo.ONBOARDING_PAIRING_SECTION
import mpj.ui.screens.whatisnew.WhatIsNewScreenState.NavigateTo.ONBOARDING_PARENTAL_CONTROL_SECTION
import mpj.ui.screens.whatisnew.WhatIsNewScreenState.NavigateTo.ONBOARDING_PROFILE_SECTION
import mpj.ui.screens.whatisnew.WhatIsNewScreenState.NavigateTo.PAIRING
import mpj.ui.screens.whatisnew.whatIsNewScreen

public class WhatsNewFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        whatIsNewScreen(onContinueClick = ::onContinueClick)
    }

    /**
     * Every choice leads through navigateIfCurrent with this fragment and its NavController.
     */
    private fun onContinueClick(to: WhatIsNewScreenState.NavigateTo) {
        val navController = findNavController()
        when (to) {
            HOME -> {
                // fromPairingFlow is false because home is reached from this screen, not after a
                // pairing flow.
                val directions = WhatsNewNavDirections.homeAction(fromPairingFlow = false)
                navigateIfCurrent(this, navController, directions)
            }
            PAIRING -> {
                // PAIRING and ONBOARDING_PAIRING_SECTION share one action and differ only in
                // isOnboardingFlow.
                val directions = WhatsNewNavDirections.pairingAction(isOnboardingFlow = false)
                navigateIfCurrent(this, navController, directions)
            }
            ONBOARDING_PAIRING_SECTION -> {
                val directions = WhatsNewNavDirections.pairingAction(isOnboardingFlow = true)
                navigateIfCurrent(this, navController, directions)
            }
            ONBOARDING_PARENTAL_CONTROL_SECTION -> {
                // Parental control and profile take no arguments.
                val directions = WhatsNewNavDirections.parentalControlAction()
                navigateIfCurrent(this, navController, directions)
            }
            ONBOARDING_PROFILE_SECTION -> {
                val directions = WhatsNewNavDirections.profileAction()
                navigateIfCurrent(this, navController, directions)
            }
        }
    }
}

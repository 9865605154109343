/*
 * Builds the NavDirections for each destination reachable from the My Hearing Aids screen. Most
 * routes wrap a fixed action id in ActionOnlyNavDirections and carry no arguments. The health
 * route and the onboarding-aware pairing route use the nested data classes, which each carry one
 * argument.
 */
package app.lanremex

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mpj.ui.AppResources

/**
 * Navigation actions of the My Hearing Aids screen.
 */
class LanreMexNavigation {
    companion object {
        fun homeRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToHome)

        fun helpRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToHelp)

        /** Route action to health. */
        fun toHealth(startDestination: String): NavDirections = LanreMexToHealth(startDestination)

        fun pairingRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToPairing)

        fun detailsRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToDetails)

        /** Route action to pairing with the onboarding flag. */
        fun toPairing(isOnboardingFlow: Boolean): NavDirections = NavLanreMexToPairing(isOnboardingFlow)

        fun settingsRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToSettings)

        fun programsRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToPrograms)

        fun btPhoneCallsRoute(): NavDirections = ActionOnlyNavDirections(AppResources.ViewIds.lanreMexToBtPhoneCalls)
    }

    /**
     * Two instances with the same startDestination are equal, since this is a data class.
     */
    data class LanreMexToHealth(val startDestination: String) : NavDirections {
        override val actionId: Int = AppResources.ViewIds.lanreMexToHealth

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("startDestination", startDestination)
            }
    }

    /**
     * Its action id differs from the one pairingRoute uses, so the pairing screen can be reached
     * either with the onboarding flag or with no arguments.
     */
    data class NavLanreMexToPairing(val isOnboardingFlow: Boolean) : NavDirections {
        override val actionId: Int = AppResources.ViewIds.navLanreMexToPairing

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isOnboardingFlow", isOnboardingFlow)
            }
    }
}

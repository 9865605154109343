/*
 * Supplies the NavDirections the what's-new fragment navigates with. The companion factories
 * return action-only directions for parental control and profile. Home and pairing use data
 * classes that put their single Boolean into the arguments bundle under a fixed key.
 */
package mpj.whatsnew

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

/**
 * The private constructor leaves the companion factories and the nested classes as the only entry
 * points.
 */
public class WhatsNewNavDirections private constructor() {

    public companion object {

        public fun homeAction(fromPairingFlow: Boolean): NavDirections =
            NavToHome(fromPairingFlow)

        public fun parentalControlAction(): NavDirections =
            ActionOnlyNavDirections(R.id.navToParentalControl)

        public fun profileAction(): NavDirections =
            ActionOnlyNavDirections(R.id.navToProfile)

        public fun pairingAction(isOnboardingFlow: Boolean): NavDirections =
            NavToPairing(isOnboardingFlow)
    }

    public data class NavToHome(public val fromPairingFlow: Boolean) : NavDirections {
        override val actionId: Int = R.id.navToHome

        /**
         * Builds a new Bundle on every read. The key string must match the argument name the home
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("fromPairingFlow", fromPairingFlow)
                }
            }

        /**
         * Replaces the data class default text with a fixed name that includes the flag.
         */
        override fun toString(): String =
            "NavWhatsNewFragmentToNavGraphHome(fromPairingFlow=${fromPairingFlow})"
    }

    public data class NavToPairing(public val isOnboardingFlow: Boolean) : NavDirections {
        override val actionId: Int = R.id.navToPairing

        /**
         * As with home, the bundle is rebuilt on each read, and the key must match the pairing
         * destination's argument name.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putBoolean("isOnboardingFlow", isOnboardingFlow)
                }
            }

        override fun toString(): String =
            "NavWhatsNewFragmentToPairing(isOnboardingFlow=${isOnboardingFlow})"
    }
}

/*
 * Describes the navigation action from the pairing connect screen to discovery. The companion
 * factory wraps isOnboardingFlow in a NavDirections whose arguments hold it under
 * "isOnboardingFlow", the key the fromBundle methods read.
 */
package app.pairing

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class PairingConnectFragmentDirections {
    data class NavPairingConnectToPairingDiscovery(
        val isOnboardingFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.NavPairingConnectToPairingDiscovery

        /**
         * Builds a new Bundle on every access, so a caller that changes it does not alter later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val __result: Bundle = Bundle()
                __result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
                return __result
            }
    }

    companion object {
        fun actionPairingConnectToPairingDiscovery(isOnboardingFlow: Boolean): NavDirections =
                NavPairingConnectToPairingDiscovery(isOnboardingFlow)
    }
}

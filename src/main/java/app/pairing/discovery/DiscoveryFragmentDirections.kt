/*
 * Describes the navigation action from discovery to the pairing devices screen. The companion
 * factory returns a NavDirections that puts isOnboardingFlow in its arguments under
 * "isOnboardingFlow", the key the fromBundle methods read.
 */
package app.pairing.discovery

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class DiscoveryFragmentDirections {
    data class NavPairingDiscoveryToPairingDevices(
        val isOnboardingFlow: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.NavPairingDiscoveryToPairingDevices

        /**
         * Each read creates a fresh Bundle from the data class field, so the flag cannot drift
         * from the property.
         */
        override val arguments: Bundle
            get() {
                val __result: Bundle = Bundle()
                __result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
                return __result
            }
    }

    companion object {
        fun actionPairingDiscoveryToPairingDevices(isOnboardingFlow: Boolean): NavDirections =
                NavPairingDiscoveryToPairingDevices(isOnboardingFlow)
    }
}

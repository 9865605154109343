/*
 * Describes two routes out of the device list, one to the pairing-complete screen and one to the
 * pairing guide. Each route carries isOnboardingFlow under the key its destination's Args reads.
 * The two private classes differ only in actionId. Because they are data classes, two routes of
 * the same kind with the same flag compare equal.
 */
package app.pairing

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class PairingDevicesFragmentDirections private constructor() {
  private data class NavPairingDevicesToPairingComplete(
    public val isOnboardingFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_pairingDevices_to_pairingComplete

    /**
     * The getter builds a new Bundle on every access, so the flag it reports always matches the
     * instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  private data class NavPairingDevicesToPairingGuide(
    public val isOnboardingFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_pairingDevices_to_pairingGuide

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  public companion object {
    public fun toPairingComplete(isOnboardingFlow: Boolean): NavDirections =
        NavPairingDevicesToPairingComplete(isOnboardingFlow)

    /**
     * The guide route sends the same flag as the complete route, so the onboarding context
     * survives a detour through the guide.
     */
    public fun toPairingGuide(isOnboardingFlow: Boolean): NavDirections =
        NavPairingDevicesToPairingGuide(isOnboardingFlow)
  }
}

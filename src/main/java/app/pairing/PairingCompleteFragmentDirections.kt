/*
 * Offers two exits from the pairing-complete screen. toHome passes fromPairingFlow in its Bundle.
 * toDefaultHome uses a different action and sends no arguments at all. Callers can get instances
 * only through the companion functions, because the constructor and the data class are private.
 */
package app.pairing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class PairingCompleteFragmentDirections private constructor() {
  private data class NavPairingCompleteToHome(
    public val fromPairingFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_pairingComplete_to_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromPairingFlow", this.fromPairingFlow)
        return result
      }
  }

  public companion object {
    /**
     * The caller's value is stored under the key "fromPairingFlow", not under "isOnboardingFlow".
     */
    public fun toHome(fromPairingFlow: Boolean): NavDirections = NavPairingCompleteToHome(fromPairingFlow)

    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments Bundle is empty.
     */
    public fun toDefaultHome(): NavDirections =
        ActionOnlyNavDirections(R.id.nav_pairingComplete_to_defaultHome)
  }
}

/*
 * Builds the navigation request from the Bluetooth pairing step to the connect step.
 * isOnboardingFlow goes into the arguments Bundle under the key the Args classes read. The private
 * constructor and private class leave toPairingConnect as the only entry point.
 */
package app.pairing

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

class PairingBluetoothFragmentDirections private constructor() {
  private data class NavPairingBluetoothToPairingConnect(
    public val isOnboardingFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_pairingBluetooth_to_pairingConnect

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so a caller that changes one cannot affect later
        // reads.
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  public companion object {
    public fun toPairingConnect(isOnboardingFlow: Boolean): NavDirections =
        NavPairingBluetoothToPairingConnect(isOnboardingFlow)
  }
}

/*
 * Converts the single required flag isOnboardingFlow between a typed value and the two untyped
 * carriers navigation uses, a Bundle and a SavedStateHandle, always under the key
 * "isOnboardingFlow". toBundle and toSavedStateHandle write the flag out, and the companion
 * readers turn it back into this class. A round trip through either carrier gives an equal object,
 * and reading a carrier that lacks the key throws IllegalArgumentException.
 */
package app.pairing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PairingBluetoothFragmentArgs(
  val isOnboardingFlow: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isOnboardingFlow"] = this.isOnboardingFlow
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PairingBluetoothFragmentArgs {
      bundle.setClassLoader(PairingBluetoothFragmentArgs::class.java.classLoader)
      val __isOnboardingFlow : Boolean
      // The presence check matters because getBoolean returns false for a missing key, which would
      // look the same as a real false.
      if (bundle.containsKey("isOnboardingFlow")) {
        __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
      }
      return PairingBluetoothFragmentArgs(__isOnboardingFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PairingBluetoothFragmentArgs {
      val __isOnboardingFlow : Boolean?
      if (savedStateHandle.contains("isOnboardingFlow")) {
        __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
        // A SavedStateHandle can hold an explicit null under the key, so having the key does not
        // prove there is a value, and the non-null field rejects null.
        if (__isOnboardingFlow == null) {
          throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
      }
      return PairingBluetoothFragmentArgs(__isOnboardingFlow)
    }
  }
}

/*
 * Carries the pairing-complete screen's required isOnboardingFlow flag in and out of a Bundle or a
 * SavedStateHandle, using the key "isOnboardingFlow" both ways. The companion readers are the
 * inverse of toBundle and toSavedStateHandle. Neither reader falls back to a default, so a missing
 * key always ends in IllegalArgumentException.
 */
package app.pairing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PairingCompleteFragmentArgs(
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
    fun fromBundle(bundle: Bundle): PairingCompleteFragmentArgs {
      // The class loader is set on the Bundle before anything is read from it.
      bundle.setClassLoader(PairingCompleteFragmentArgs::class.java.classLoader)
      val __isOnboardingFlow : Boolean
      // Without this check a missing key would quietly read as false.
      if (bundle.containsKey("isOnboardingFlow")) {
        __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
      }
      return PairingCompleteFragmentArgs(__isOnboardingFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PairingCompleteFragmentArgs {
      val __isOnboardingFlow : Boolean?
      if (savedStateHandle.contains("isOnboardingFlow")) {
        __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
        // A key stored with a null value passes the contains check, so null is caught here and is
        // not passed to the non-null constructor.
        if (__isOnboardingFlow == null) {
          throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
      }
      return PairingCompleteFragmentArgs(__isOnboardingFlow)
    }
  }
}

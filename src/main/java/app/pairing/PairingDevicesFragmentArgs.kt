/*
 * Carries one required flag, isOnboardingFlow, for the pairing devices screen and moves it between
 * this object and a Bundle or a SavedStateHandle under the key "isOnboardingFlow". toBundle and
 * toSavedStateHandle write the flag. fromBundle and fromSavedStateHandle rebuild the object and
 * throw IllegalArgumentException when the key is missing, so reading never falls back to a default
 * value.
 */
package app.pairing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PairingDevicesFragmentArgs(
    val isOnboardingFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __result: Bundle = Bundle()
        __result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result: SavedStateHandle = SavedStateHandle()
        __result.set("isOnboardingFlow", this.isOnboardingFlow)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingDevicesFragmentArgs {
            bundle.classLoader = PairingDevicesFragmentArgs::class.java.classLoader
            val __isOnboardingFlow : Boolean
            // An explicit containsKey test is needed because getBoolean returns false for an
            // absent key, which could not be told apart from a real false.
            if (bundle.containsKey("isOnboardingFlow")) {
                __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return PairingDevicesFragmentArgs(__isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PairingDevicesFragmentArgs {
            val __isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                // The handle stores values as nullable objects, so a key present with a null value
                // is rejected here rather than passed to the non-null constructor.
                if (__isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return PairingDevicesFragmentArgs(__isOnboardingFlow)
        }
    }
}

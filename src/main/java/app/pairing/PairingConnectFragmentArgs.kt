/*
 * Carries one required flag, isOnboardingFlow, for the pairing connect screen and converts it to
 * and from a Bundle or a SavedStateHandle, both under the key "isOnboardingFlow". The to-methods
 * write the flag. The companion from-methods read it back and throw IllegalArgumentException when
 * it is absent, so a round trip through either container gives an equal instance.
 */
package app.pairing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PairingConnectFragmentArgs(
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
        fun fromBundle(bundle: Bundle): PairingConnectFragmentArgs {
            bundle.classLoader = PairingConnectFragmentArgs::class.java.classLoader
            val __isOnboardingFlow : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would hide an absent argument behind a valid value.
            if (bundle.containsKey("isOnboardingFlow")) {
                __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return PairingConnectFragmentArgs(__isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PairingConnectFragmentArgs {
            val __isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                // A SavedStateHandle can map the key to null, and the constructor takes a non-null
                // Boolean, so a null value is rejected apart from a missing key.
                if (__isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return PairingConnectFragmentArgs(__isOnboardingFlow)
        }
    }
}

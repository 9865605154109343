/*
 * Carries one required flag, isOnboardingFlow, for the discovery screen and converts it to and
 * from a Bundle or a SavedStateHandle keyed "isOnboardingFlow". Writing always stores the flag.
 * Reading with fromBundle or fromSavedStateHandle throws IllegalArgumentException when the key is
 * absent, so a screen opened without the flag fails at once instead of assuming false.
 */
package app.pairing.discovery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiscoveryFragmentArgs(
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
        fun fromBundle(bundle: Bundle): DiscoveryFragmentArgs {
            bundle.classLoader = DiscoveryFragmentArgs::class.java.classLoader
            val __isOnboardingFlow : Boolean
            // Without this check getBoolean would return false for a missing key, and an absent
            // flag would look like a valid false.
            if (bundle.containsKey("isOnboardingFlow")) {
                __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return DiscoveryFragmentArgs(__isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DiscoveryFragmentArgs {
            val __isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                // A present key whose value is null is also refused, because the constructor
                // parameter is a non-null Boolean.
                if (__isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isOnboardingFlow\" is missing and does not have an android:defaultValue")
            }
            return DiscoveryFragmentArgs(__isOnboardingFlow)
        }
    }
}

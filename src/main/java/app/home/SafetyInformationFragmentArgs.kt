/*
 * Carries the single required fromPairingFlow flag to the safety information screen and converts
 * it to and from a Bundle or a SavedStateHandle under the same string key. Both readers throw
 * IllegalArgumentException instead of defaulting when the key is absent, so every navigation into
 * the screen has to supply the flag.
 */
package app.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SafetyInformationFragmentArgs(
    val fromPairingFlow: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("fromPairingFlow", fromPairingFlow)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("fromPairingFlow", fromPairingFlow)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.home.SafetyInformationFragmentArgs {
            bundle.classLoader = SafetyInformationFragmentArgs::class.java.classLoader

            val hasFromPairingFlow = bundle.containsKey("fromPairingFlow")
            val fromPairingFlow = if (hasFromPairingFlow) {
                // This line is reached only when the key exists, so getBoolean's false default for
                // a missing key never hides an absent argument.
                bundle.getBoolean("fromPairingFlow")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"fromPairingFlow\" is missing and does not have an android:defaultValue"
                )
            }

            return SafetyInformationFragmentArgs(fromPairingFlow = fromPairingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): app.home.SafetyInformationFragmentArgs {
            val hasFromPairingFlow = savedStateHandle.contains("fromPairingFlow")
            val fromPairingFlow = when {
                hasFromPairingFlow -> {
                    // A key that is present can still map to null in a SavedStateHandle, and such
                    // a null is rejected rather than read as false.
                    savedStateHandle.get<Boolean>("fromPairingFlow")
                        ?: throw IllegalArgumentException(
                            "Argument \"fromPairingFlow\" of type boolean does not support null values"
                        )
                }

                else -> {
                    throw IllegalArgumentException(
                        "Required argument \"fromPairingFlow\" is missing and does not have an android:defaultValue"
                    )
                }
            }

            return SafetyInformationFragmentArgs(fromPairingFlow = fromPairingFlow)
        }
    }
}

/*
 * Carries one required startDestination string between navigation and the screen, converting it to
 * and from a Bundle or a SavedStateHandle under the same "startDestination" key. The two
 * from-methods throw IllegalArgumentException both when the key is absent and when it holds null,
 * so a built instance always has a non-null destination. The two to-methods write the value back
 * under that key, so a round trip gives an equal data class.
 */
package mpj.health

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HealthDetailsFragmentArgs(
    val startDestination: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("startDestination", this.startDestination)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("startDestination", this.startDestination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthDetailsFragmentArgs {
            // Points any unparceling the bundle does while reading at this class's own class
            // loader.
            bundle.setClassLoader(HealthDetailsFragmentArgs::class.java.classLoader)
            val __startDestination : String?
            if (bundle.containsKey("startDestination")) {
                __startDestination = bundle.getString("startDestination")
                // Bundle.getString also returns null when the stored value is not a String, so a
                // wrongly typed argument fails here too.
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            return HealthDetailsFragmentArgs(__startDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HealthDetailsFragmentArgs {
            val __startDestination : String?
            if (savedStateHandle.contains("startDestination")) {
                __startDestination = savedStateHandle["startDestination"]
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            return HealthDetailsFragmentArgs(__startDestination)
        }
    }
}

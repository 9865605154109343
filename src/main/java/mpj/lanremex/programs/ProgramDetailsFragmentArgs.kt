/*
 * Holds the one required integer programId and converts it to and from a Bundle or a
 * SavedStateHandle, always under the same "programId" key. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Neither read path has a default, so an
 * absent key throws IllegalArgumentException.
 */
package mpj.lanremex.programs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProgramDetailsFragmentArgs(
    val programId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("programId", this.programId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("programId", this.programId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramDetailsFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = ProgramDetailsFragmentArgs::class.java.classLoader
            val __programId : Int
            if (bundle.containsKey("programId")) {
                // containsKey was checked first, so getInt's zero fallback is never used for a
                // missing key.
                __programId = bundle.getInt("programId")
            } else {
                throw IllegalArgumentException("Required argument \"programId\" is missing and does not have an android:defaultValue")
            }
            return ProgramDetailsFragmentArgs(__programId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProgramDetailsFragmentArgs {
            val __programId : Int?
            if (savedStateHandle.contains("programId")) {
                // The key can be present with a null value. For example, a handle holding
                // programId to 7 yields args of 7, while programId to null throws below.
                __programId = savedStateHandle["programId"]
                if (__programId == null) {
                    throw IllegalArgumentException("Argument \"programId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"programId\" is missing and does not have an android:defaultValue")
            }
            return ProgramDetailsFragmentArgs(__programId)
        }
    }
}

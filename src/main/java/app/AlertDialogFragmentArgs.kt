/*
 * Carries one required AlertDialogModel as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "model". Writing checks at runtime whether the model
 * class is Parcelable, then Serializable, and stores the model with the matching call. Reading
 * accepts either kind and casts the value back. A missing key or a null value makes both readers
 * throw IllegalArgumentException. A model type that is neither kind throws
 * UnsupportedOperationException on every path.
 */
package app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import mpj.model.AlertDialogModel
import java.io.Serializable

data class AlertDialogFragmentArgs(
    val model: AlertDialogModel,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            result.putSerializable("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            result.set("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
            result.set("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own model class when get
            // reads it.
            bundle.setClassLoader(AlertDialogFragmentArgs::class.java.classLoader)
            val model : AlertDialogModel
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                    // bundle.get returns whatever was stored. A value of another type fails the
                    // cast with ClassCastException, while a stored null becomes
                    // IllegalArgumentException through the elvis.
                    model =
                        bundle.get("model") as AlertDialogModel?
                            ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return AlertDialogFragmentArgs(model)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertDialogFragmentArgs {
            // Declared nullable so the null check below can smart-cast it to non-null for the
            // constructor call.
            val model : AlertDialogModel?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(AlertDialogModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlertDialogModel::class.java)) {
                    model = savedStateHandle.get("model")
                    if (model == null) {
                        throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AlertDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return AlertDialogFragmentArgs(model)
        }
    }
}

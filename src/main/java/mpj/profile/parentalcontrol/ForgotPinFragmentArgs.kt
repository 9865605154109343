/*
 * Carries a single PinLockedScreen under the key "pinLockedScreen" and converts it to and from a
 * Bundle or a SavedStateHandle. The writer stores the value as Parcelable or Serializable, chosen
 * by the declared type, and throws if that type implements neither. Each reader requires the key
 * to be present with a non-null value and throws IllegalArgumentException otherwise. Pair toBundle
 * with fromBundle and toSavedStateHandle with fromSavedStateHandle so that the keys line up.
 */
package mpj.profile.parentalcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import mpj.ui.model.PinLockedScreen
import java.io.Serializable

/**
 * The one property is non-null with no default, so a missing or null value is an error, not a
 * fallback.
 */
data class ForgotPinFragmentArgs(
  val pinLockedScreen: PinLockedScreen,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on PinLockedScreen's declared class, so it is the same for every
    // instance; an enum type takes the Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
      result.putParcelable("pinLockedScreen", this.pinLockedScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
      result.putSerializable("pinLockedScreen", this.pinLockedScreen as Serializable)
    } else {
      throw UnsupportedOperationException(PinLockedScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This writes the same key as toBundle, so either form can be read back by its matching reader.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
      result.set("pinLockedScreen", this.pinLockedScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
      result.set("pinLockedScreen", this.pinLockedScreen as Serializable)
    } else {
      throw UnsupportedOperationException(PinLockedScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPinFragmentArgs {
      // Setting this class's loader lets a Parcelable value be rebuilt from a bundle that came
      // from a parcel.
      bundle.setClassLoader(ForgotPinFragmentArgs::class.java.classLoader)
      val __pinLockedScreen : PinLockedScreen?
      if (bundle.containsKey("pinLockedScreen")) {
        if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
          __pinLockedScreen = bundle.get("pinLockedScreen") as PinLockedScreen?
        } else {
          throw UnsupportedOperationException(PinLockedScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two errors can be told apart.
        if (__pinLockedScreen == null) {
          throw IllegalArgumentException("Argument \"pinLockedScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinLockedScreen\" is missing and does not have an android:defaultValue")
      }
      return ForgotPinFragmentArgs(__pinLockedScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPinFragmentArgs {
      // This follows fromBundle step for step but reads through SavedStateHandle.get and sets no
      // class loader.
      val __pinLockedScreen : PinLockedScreen?
      if (savedStateHandle.contains("pinLockedScreen")) {
        if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
          __pinLockedScreen = savedStateHandle.get<PinLockedScreen?>("pinLockedScreen")
        } else {
          throw UnsupportedOperationException(PinLockedScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pinLockedScreen == null) {
          throw IllegalArgumentException("Argument \"pinLockedScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinLockedScreen\" is missing and does not have an android:defaultValue")
      }
      return ForgotPinFragmentArgs(__pinLockedScreen)
    }
  }
}

/*
 * Packs a PinScreenType and a PinLockedScreen into a Bundle or SavedStateHandle under the keys
 * "pinScreenType" and "pinLockedScreen", and rebuilds the pair from either one. The writers pick
 * Parcelable or Serializable storage from the declared type of each field and throw if it
 * implements neither. The readers require both keys with non-null values, and their messages tell
 * a missing key apart from a null value. Write with toBundle and read with fromBundle, or write
 * with toSavedStateHandle and read with fromSavedStateHandle, so the keys match.
 */
package mpj.profile.parentalcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import mpj.ui.model.PinLockedScreen
import mpj.ui.model.PinScreenType
import java.io.Serializable

/**
 * Both properties are non-null and have no defaults, so every reader below throws rather than
 * filling in a value.
 */
data class CreateEditPinFragmentArgs(
  val pinScreenType: PinScreenType,
  val pinLockedScreen: PinLockedScreen,
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads; renaming a key on only one side
   * breaks the round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime value, so every instance takes the same
    // branch; an enum type goes to the Serializable branch because java.lang.Enum implements
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java)) {
      result.putParcelable("pinScreenType", this.pinScreenType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
      result.putSerializable("pinScreenType", this.pinScreenType as Serializable)
    } else {
      // This is reached only if PinScreenType implements neither interface, which depends on the
      // type alone, so every call would fail the same way.
      throw UnsupportedOperationException(PinScreenType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
   * This uses the same keys and the same branch choice as toBundle, but stores the values in a
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java)) {
      result.set("pinScreenType", this.pinScreenType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
      result.set("pinScreenType", this.pinScreenType as Serializable)
    } else {
      throw UnsupportedOperationException(PinScreenType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    fun fromBundle(bundle: Bundle): CreateEditPinFragmentArgs {
      // This sets this class's loader on the bundle so that unparcelling a Parcelable value can
      // find app classes; a bundle restored from a parcel can fail to load the type without it.
      bundle.setClassLoader(CreateEditPinFragmentArgs::class.java.classLoader)
      val __pinScreenType : PinScreenType?
      if (bundle.containsKey("pinScreenType")) {
        // This is the same static type check as in the writers; the cast then relies on the stored
        // value being a PinScreenType.
        if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
          __pinScreenType = bundle.get("pinScreenType") as PinScreenType?
        } else {
          throw UnsupportedOperationException(PinScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, so this case is rejected on its own with a
        // message that differs from the missing-key one.
        if (__pinScreenType == null) {
          throw IllegalArgumentException("Argument \"pinScreenType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // pinScreenType is checked before pinLockedScreen, so if both keys are missing the error
        // names only pinScreenType.
        throw IllegalArgumentException("Required argument \"pinScreenType\" is missing and does not have an android:defaultValue")
      }
      val __pinLockedScreen : PinLockedScreen?
      if (bundle.containsKey("pinLockedScreen")) {
        if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
          __pinLockedScreen = bundle.get("pinLockedScreen") as PinLockedScreen?
        } else {
          throw UnsupportedOperationException(PinLockedScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pinLockedScreen == null) {
          throw IllegalArgumentException("Argument \"pinLockedScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinLockedScreen\" is missing and does not have an android:defaultValue")
      }
      return CreateEditPinFragmentArgs(__pinScreenType, __pinLockedScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateEditPinFragmentArgs {
      val __pinScreenType : PinScreenType?
      if (savedStateHandle.contains("pinScreenType")) {
        if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
          __pinScreenType = savedStateHandle.get<PinScreenType?>("pinScreenType")
        } else {
          throw UnsupportedOperationException(PinScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This message has no trailing period, unlike the matching fromBundle message, so code
        // that compares message text must allow for both forms.
        if (__pinScreenType == null) {
          throw IllegalArgumentException("Argument \"pinScreenType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinScreenType\" is missing and does not have an android:defaultValue")
      }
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
      return CreateEditPinFragmentArgs(__pinScreenType, __pinLockedScreen)
    }
  }
}

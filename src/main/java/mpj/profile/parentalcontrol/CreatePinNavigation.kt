/*
 * Builds navigation directions for the create-PIN action from a PinScreenType and a
 * PinLockedScreen. Callers get them through create, and whoever navigates reads actionId and the
 * arguments Bundle, into which each value is written as a Parcelable or a Serializable.
 */
package mpj.profile.parentalcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.AppResources
import mpj.ui.model.PinLockedScreen
import mpj.ui.model.PinScreenType
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated and only holds create and
 * NavToCreatePin.
 */
class CreatePinNavigation private constructor() {

    companion object {
        fun create(pinScreenType: PinScreenType, pinLockedScreen: PinLockedScreen): NavDirections =
            NavToCreatePin(pinScreenType, pinLockedScreen)
    }

    data class NavToCreatePin(val pinScreenType: PinScreenType, val pinLockedScreen: PinLockedScreen) :
        NavDirections {
        override val actionId: Int = AppResources.ViewIds.navToCreatePin

        /**
         * A new Bundle is built on each read, so the exception below surfaces when the arguments
         * are read, not when create is called.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class, not the instance, so every call takes the
                // same branch. Parcelable is tried first when a type is both, and an enum lands in
                // the Serializable branch because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java)) {
                    putParcelable("pinScreenType", pinScreenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
                    putSerializable("pinScreenType", pinScreenType as Serializable)
                } else {
                    throw UnsupportedOperationException("${PinScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    putParcelable("pinLockedScreen", pinLockedScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    putSerializable("pinLockedScreen", pinLockedScreen as Serializable)
                } else {
                    throw UnsupportedOperationException("${PinLockedScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}

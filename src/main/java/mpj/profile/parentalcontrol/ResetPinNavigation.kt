/*
 * Builds navigation directions for the reset-PIN action, packing a PinScreenType and a
 * PinLockedScreen into the arguments Bundle. The flow matches the create-PIN directions, only with
 * the navToResetPin action id, so the two classes must be kept in step when either changes.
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
 * The outer class cannot be instantiated; create is the entry point.
 */
class ResetPinNavigation private constructor() {

    companion object {
        /**
         * The result is typed as NavDirections, so callers see only actionId and arguments, not
         * the data class.
         */
        fun create(pinScreenType: PinScreenType, pinLockedScreen: PinLockedScreen): NavDirections =
            NavToResetPin(pinScreenType, pinLockedScreen)
    }

    data class NavToResetPin(val pinScreenType: PinScreenType, val pinLockedScreen: PinLockedScreen) :
        NavDirections {
        override val actionId: Int = AppResources.ViewIds.navToResetPin

        /**
         * The getter fills a fresh Bundle each time, so any type that is neither Parcelable nor
         * Serializable throws only when the arguments are read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PinScreenType::class.java)) {
                    putParcelable("pinScreenType", pinScreenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinScreenType::class.java)) {
                    putSerializable("pinScreenType", pinScreenType as Serializable)
                } else {
                    throw UnsupportedOperationException("${PinScreenType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The branch depends only on the declared PinLockedScreen class, so it is the same
                // for every instance and every call.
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

/*
 * Navigation directions for the two actions that leave the profile screen, each carrying one
 * PinLockedScreen argument under the key "pinLockedScreen". Callers use the companion factory
 * functions, which return the matching data class typed as NavDirections. Each arguments getter
 * builds a new Bundle on every read. It chooses putParcelable or putSerializable by checking
 * whether the PinLockedScreen class implements Parcelable or Serializable, and throws when it
 * implements neither. Being data classes, two directions with the same argument compare equal.
 */
package mpj.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import mpj.ui.model.PinLockedScreen
import java.io.Serializable

/**
 * The private constructor means no instances exist, so the class only groups the nested directions
 * and the factories.
 */
class ProfileFragmentDirections private constructor() {

    data class NavToForgotPin(val pinLockedScreen: PinLockedScreen) : NavDirections {

        override val actionId: Int = R.id.navToForgotPin

        /**
         * Rebuilt on each access, so changes made to a returned Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not on the runtime value. Parcelable wins
                // when a class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    result.putParcelable("pinLockedScreen", this.pinLockedScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    result.putSerializable("pinLockedScreen", this.pinLockedScreen as Serializable)
                } else {
                    // The exception surfaces only when arguments is read, not when the direction
                    // object is created.
                    throw UnsupportedOperationException(
                        PinLockedScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same argument handling as NavToForgotPin, differing only in its action id.
     */
    data class ProfileToAskPinCodeBottomSheet(val pinLockedScreen: PinLockedScreen) : NavDirections {

        override val actionId: Int = R.id.profileToAskPinCodeBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    result.putParcelable("pinLockedScreen", this.pinLockedScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinLockedScreen::class.java)) {
                    result.putSerializable("pinLockedScreen", this.pinLockedScreen as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PinLockedScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {

        /**
         * Returns the NavDirections type, so callers never depend on the concrete nested class.
         */
        fun actionToForgotPin(pinLockedScreen: PinLockedScreen): NavDirections =
            ProfileFragmentDirections.NavToForgotPin(pinLockedScreen)

        fun actionToAskPinCodeBottomSheet(pinLockedScreen: PinLockedScreen): NavDirections =
            ProfileFragmentDirections.ProfileToAskPinCodeBottomSheet(pinLockedScreen)

    }
}

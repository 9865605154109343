/*
 * Supplies the two navigation directions available from the help screen through companion
 * factories, and the private constructor keeps the class itself from being created. toZaltaRoStart
 * carries only an action id. toPinLocked wraps the chosen PinLockedScreen and builds its argument
 * Bundle anew each time arguments is read.
 */
package mpj.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R
import mpj.ui.model.PinLockedScreen
import java.io.Serializable

class HelpFragmentDirections private constructor() {
  private data class NavToForgotPin(
    public val pinLockedScreen: PinLockedScreen
  ) : NavDirections {
    public override val actionId: Int = R.id.forgotPinAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared type and tries Parcelable before Serializable. A Kotlin
        // enum is Serializable, so it takes the second branch unless it also implements
        // Parcelable.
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
  }

  public companion object {
    public fun toZaltaRoStart(): NavDirections =
        ActionOnlyNavDirections(R.id.zaltaRoStartAction)

    public fun toPinLocked(pinLockedScreen: PinLockedScreen): NavDirections =
        NavToForgotPin(pinLockedScreen)
  }
}

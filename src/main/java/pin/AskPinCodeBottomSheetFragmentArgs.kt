package pin

import android.os.Bundle
import androidx.navigation.NavArgs
import mpj.model.ScreenLockedByPin
import mpj.ui.model.PinLockedScreen

/**
 * The screen the PIN sheet guards. Callers of the compose era (the profile's directions) pass a
 * [PinLockedScreen] under "pinLockedScreen"; it is read as the matching [ScreenLockedByPin]
 * (None: the parental control the profile opens).
 */
data class AskPinCodeBottomSheetFragmentArgs(val screenLockedByPin: ScreenLockedByPin) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("screenLockedByPin", screenLockedByPin) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AskPinCodeBottomSheetFragmentArgs {
            bundle.classLoader = AskPinCodeBottomSheetFragmentArgs::class.java.classLoader
            val screen = bundle.getSerializable("screenLockedByPin") as ScreenLockedByPin?
                ?: when (val locked = bundle.getSerializable("pinLockedScreen") as PinLockedScreen?) {
                    null -> throw IllegalArgumentException("Required argument \"screenLockedByPin\" is missing and does not have an android:defaultValue")
                    else -> lockedScreens[locked] ?: ScreenLockedByPin.PARENTAL_CONTROL
                }
            return AskPinCodeBottomSheetFragmentArgs(screen)
        }

        /** Each guarded screen under its two names (None, the parental control the profile opens, has no twin). */
        val lockedScreens = mapOf(
            PinLockedScreen.AutoOn to ScreenLockedByPin.AUTO_ON,
            PinLockedScreen.BtPhoneCalls to ScreenLockedByPin.BT_PHONE_CALLS,
            PinLockedScreen.ForgetDevice to ScreenLockedByPin.FORGET_DEVICE,
            PinLockedScreen.ZaltaRo to ScreenLockedByPin.REMOTE_SUPPORT,
            PinLockedScreen.ParentalControl to ScreenLockedByPin.PARENTAL_CONTROL,
        )
    }
}

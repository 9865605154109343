/*
 * Shows the forgot-PIN screen. Its continue button opens the PIN screen in RESET mode and forwards
 * the PIN-locked screen from this fragment's own arguments.
 */
package mpj.profile.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.model.PinScreenType
import mpj.ui.screens.parentalcontrol.ForgotPinScreen

@AndroidEntryPoint
class ForgotPinFragment : HiltForgotPinFragment() {

    private val navArgs: ForgotPinFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        ForgotPinScreen(
            onContinueBtnClick = ::navigateToResetPin,
        )
    }

    /**
     * The locked screen is passed on unchanged, so the screen that asked for the PIN stays with
     * the reset flow.
     */
    private fun navigateToResetPin() {
        navigateIfCurrent(
            navController = findNavController(),
            navDirection = ResetPinNavigation.create(PinScreenType.RESET, navArgs.pinLockedScreen)
        )
    }
}

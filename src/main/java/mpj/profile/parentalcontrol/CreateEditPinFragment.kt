package mpj.profile.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.R
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.parentalcontrol.CreateEditPinScreen
import mpj.util.showSnackbar

/**
 * Hosts the PIN screen for create, edit and reset. The screen type and the screen that asked for
 * the PIN come from navigation arguments.
 */
@AndroidEntryPoint
class CreateEditPinFragment : HiltCreateEditPinFragment() {
    private val navArgs: CreateEditPinFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        CreateEditPinScreen(
            pinScreenType = navArgs.pinScreenType,
            onBackPressed = { findNavController().navigateUp() },
            navigateToBackupQuestion = ::navigateToBackupQuestion,
            navigateAsPinEdited = ::navigateAsPinEdited,
            navigateAsPinReset = ::navigateAsPinReset,
        )
    }

    /**
     * Leaves the PIN screen first, then confirms the edit with a snackbar.
     */
    private fun navigateAsPinEdited() {
        findNavController().navigateUp()
        val toastString = getString(R.string.parental_control_password_edited)
        showSnackbar(toastString)
    }

    private fun navigateAsPinReset() {
        val toastString = getString(R.string.parental_control_password_reset)
        showSnackbar(toastString)
        val screen = navArgs.pinLockedScreen

        // Return to the screen that required the PIN, if any
        if (screen != PinLockedScreen.None) {
            val navController = findNavController()
            // AutoOn, BtPhoneCalls and ForgetDevice all return to home. Any other value leaves the
            // back stack unchanged.
            if (screen == PinLockedScreen.AutoOn ||
                screen == PinLockedScreen.BtPhoneCalls ||
                screen == PinLockedScreen.ForgetDevice
            ) {
                // Inclusive is false, so the target destination stays and becomes the top of the
                // back stack.
                navController.popBackStack(app.R.id.homeFragment, false)
            } else if (screen == PinLockedScreen.ParentalControl) {
                // The profile asks for this PIN before parental control opens, so it is the profile
                // that is on the back stack (parental control never is under the reset).
                navController.popBackStack(app.R.id.profileFragment, false)
            } else if (screen == PinLockedScreen.ZaltaRo) {
                // Help asks for this PIN before remote support's start, so it is help that is on the
                // back stack: back to it, then on to the start the PIN guarded.
                navController.popBackStack(app.R.id.helpFragment, false)
                navController.navigate(app.R.id.zaltaRoStartAction)
            }
        }
    }

    private fun navigateToBackupQuestion() {
        val navController = findNavController()
        val action = ParentalControlDirections.toPinBackupQuestion()
        navigateIfCurrent(navController, action)
    }
}

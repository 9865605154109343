/*
 * Hosts the Compose profile screen and turns the screen's navigation callbacks into NavController
 * moves. Opening parental control checks the stored flag and goes there directly when the feature
 * is off; otherwise it opens the ask-PIN bottom sheet. The result of that sheet, observed in
 * onViewCreated, then performs the navigation to parental control. A second observer watches the
 * camera-permission alert dialog and leaves the screen when it reports true.
 */
package mpj.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.guide.alertDialogKey
import app.R
import app.navigateIfCurrent
import mpj.model.AlertDialogModel
import mpj.ui.model.PinLockedScreen
import mpj.ui.model.PinResultKey
import mpj.util.navigateToAlertDialog
import mpj.util.mainActivity as navigationHost
import mpj.ui.di.appDependencies
import preferences.isParentalControlEnabled
import mpj.util.observeResult
import mpj.ui.compose.ComposeFragment
import mpj.ui.screens.profileScreen

/**
 * The UI comes from Content, not from an inflated layout.
 */
class ProfileFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        // Looked up once per composition and captured by the back lambda below.
        val navController = findNavController()
        profileScreen(
            navigateBack = { navController.popBackStack() },
            navigateToForgotPinCode = { navigateToForgotPinCode() },
            navigateToParentalControl = { navigateToParentalControl() },
            navigateToCustomPermissionDialog = { navigateToCustomPermissionDialog() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This result comes back from the PIN sheet, and any value leads to
        // the parental control destination.
        observeResult(PinResultKey.PARENTAL_CONTROL_KEY) {
            findNavController().navigate(R.id.parentalControlDestination)
        }

        // Only a true result from the camera-permission dialog leaves the screen; false keeps the
        // user here.
        observeResult(
            AlertDialogModel.CAMERA_PERMISSIONS_REQUIRED.alertDialogKey()
        ) { if (it) navigateBack() }

    }

    /**
     * Goes through the host activity rather than popping this fragment's NavController, unlike the
     * back callback in Content.
     */
    private fun navigateBack() {
        navigationHost().navigateBack()
    }

    private fun navigateToForgotPinCode() {
        // Passes ParentalControl as the locked screen, so the forgot-PIN flow knows which screen
        // the PIN guards.
        navigateIfCurrent(
            findNavController(),
            ProfileFragmentDirections.actionToForgotPin(PinLockedScreen.ParentalControl)
        )
    }

    private fun navigateToCustomPermissionDialog() {
        findNavController().navigateToAlertDialog(AlertDialogModel.CAMERA_PERMISSIONS_REQUIRED)
    }

    private fun navigateToParentalControl() {
        // With no PIN stored there is nothing to ask: parental control opens to be switched on.
        if (!appDependencies(requireContext()).getPreferences().isParentalControlEnabled) {
            findNavController().navigate(R.id.parentalControlDestination)
            return
        }
        // PinLockedScreen.None goes to the sheet, and no navigation happens here. The move to
        // parental control waits for the PARENTAL_CONTROL_KEY result handled in onViewCreated.
        navigateIfCurrent(
            findNavController(),
            ProfileFragmentDirections.actionToAskPinCodeBottomSheet(PinLockedScreen.None)
        )
    }
}

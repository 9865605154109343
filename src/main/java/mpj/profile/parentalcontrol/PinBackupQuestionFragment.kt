/*
 * Shows PinBackupQuestionScreen in a Hilt fragment. Back goes up one step, and activate pops to a
 * fixed destination, then shows a snackbar.
 */
package mpj.profile.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.AppResources
import mpj.ui.screens.parentalcontrol.PinBackupQuestionScreen
import mpj.util.showSnackbar

/**
 * Fragment showing the PIN backup question screen.
 */
@AndroidEntryPoint
class PinBackupQuestionFragment : HiltPinBackupQuestionFragment() {

    @Composable
    override fun Content() {
        PinBackupQuestionScreen(
            onBackPressed = { findNavController().navigateUp() },
            navigateAfterActivateButton = remember(this) { ::navigateAfterActivateButton }
        )
    }

    private fun navigateAfterActivateButton() {
        // With inclusive false, pinBackupPopUpDestination stays on the stack and only the entries
        // above it are removed.
        findNavController().popBackStack(AppResources.ViewIds.pinBackupPopUpDestination, false)
        showSnackbar(getString(mpj.ui.AppResources.Strings.pinBackupActivatedMessage))
    }
}

/*
 * Shows the parental control screen and gives it two callbacks that open the PIN screen through
 * the same navigation factory, one in CREATE mode and one in EDIT mode.
 */
package mpj.profile.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.model.PinLockedScreen
import mpj.ui.model.PinScreenType
import mpj.ui.screens.parentalcontrol.ParentalControlScreen

@AndroidEntryPoint
class ParentalControlFragment : HiltParentalControlFragment() {

    @Composable
    override fun Content() {
        ParentalControlScreen(
            navigateToCreatePin = remember(this) { ::navigateToCreatePin },
            navigateToEditPinCode = remember(this) { ::navigateToEditPinCode },
        )
    }

    /**
     * PinLockedScreen.None marks that no PIN-guarded screen is waiting to be returned to.
     */
    private fun navigateToCreatePin() {
        navigateIfCurrent(
            navController = findNavController(),
            navDirection = CreatePinNavigation.create(PinScreenType.CREATE, PinLockedScreen.None)
        )
    }

    private fun navigateToEditPinCode() {
        navigateIfCurrent(
            navController = findNavController(),
            navDirection = CreatePinNavigation.create(PinScreenType.EDIT, PinLockedScreen.None)
        )
    }
}

package mpj.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.helpScreen

/**
 * Help screen with entry points to remote support and to the forgotten PIN code flow.
 */
@AndroidEntryPoint
class HelpFragment : HelpFragmentBase() {

    @Composable
    override fun Content() {
        helpScreen(
            onBackClicked = findNavController()::navigateUp,
            onTechnicalProblemsClicked = remember(this) { ::navigateToZaltaRoStartScreen },
            onForgotPinClicked = remember(this) { ::navigateToForgotPinCode },
        )
    }

    fun navigateToZaltaRoStartScreen() =
        navigateIfCurrent(findNavController(), HelpFragmentDirections.toZaltaRoStart())

    /**
     * Uses forgotPinAction and puts ZaltaRo in the bundle under pinLockedScreen.
     */
    fun navigateToForgotPinCode() =
        navigateIfCurrent(
            findNavController(), HelpFragmentDirections.toPinLocked(PinLockedScreen.ZaltaRo)
        )
}

/*
 * Hosts PairingDevicesScreen in Compose and turns its two callbacks into navigation actions. Each
 * action forwards the isOnboardingFlow flag that this fragment received in its own nav arguments,
 * so the flag follows the user to the next screen unchanged. Back-press handling through the
 * injected OnBackPressedManager is turned off once the view is created.
 */
package app.pairing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.OnBackPressedManager
import app.navigateIfCurrent
import mpj.ui.screens.pairing.PairingDevicesScreen
import mpj.util.SnackbarShower

/**
 * Fragment for displaying the pairing devices screen.
 *
 */
@AndroidEntryPoint
class PairingDevicesFragment : BasePairingDevicesFragment() {
    @Inject
    lateinit var errorNotificator: SnackbarShower

    @Inject
    lateinit var onBackPressedManager: OnBackPressedManager

    /**
     * The navArgs delegate reads the fragment's arguments lazily on first access and throws if the
     * fragment has no arguments.
     */
    private val navArgs: PairingDevicesFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        PairingDevicesScreen(
            onNavigateToPairingComplete = { navigateToPairingComplete() },
            onNavigateToPairingGuide = { navigateToPairingGuide() },
        )
    }

    private fun navigateToPairingComplete() {
        // This route and the guide route differ only in the Directions factory they call, and both
        // hand the incoming flag on as it is.
        navigateIfCurrent(findNavController(), PairingDevicesFragmentDirections.toPairingComplete(navArgs.isOnboardingFlow))
    }

    private fun navigateToPairingGuide() {
        navigateIfCurrent(findNavController(), PairingDevicesFragmentDirections.toPairingGuide(navArgs.isOnboardingFlow))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back handling is turned off after the base view setup. Nothing in this class turns it
        // back on.
        onBackPressedManager.setEnabled(false)
    }
}

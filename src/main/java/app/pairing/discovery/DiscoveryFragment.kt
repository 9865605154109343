package app.pairing.discovery

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigateIfCurrent
import mpj.ui.screens.discovery.DiscoveryScreen

/**
 * Shows the discovery screen, sending back clicks up the navigation stack and forward clicks to
 * the pairing devices screen.
 */
@AndroidEntryPoint
class DiscoveryFragment : HiltDiscoveryFragment() {
    /**
     * Read lazily from this fragment's arguments, and only used when navigating forward.
     */
    private val navArgs: DiscoveryFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // The back callback captures this controller, while the forward callback looks it up again
        // when it runs.
        findNavController().let { navController ->
            DiscoveryScreen(
                onBackClick = { navController.navigateUp() },
                onNavigateToPairingDevices = ::navigateToPairingDevices
            )
        }
    }

    private fun navigateToPairingDevices() {
        val navController = findNavController()
        val isOnboardingFlow = navArgs.isOnboardingFlow
        // The action carries the same isOnboardingFlow value this fragment was opened with to the
        // devices screen.
        navigateIfCurrent(
            navController,
            navDirection = DiscoveryFragmentDirections.actionPairingDiscoveryToPairingDevices(isOnboardingFlow)
        )
    }
}

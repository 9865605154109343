/*
 * Shows the pairing-completed screen and forwards its continue button to the presenter's
 * completeOnboardingPairingFlow. The fragment acts as both view and router for the presenter and
 * implements the two navigation callbacks. On view creation it copies the onboarding flag from its
 * navigation arguments and then attaches itself. When the view is destroyed it detaches in the
 * reverse order.
 */
package app.pairing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.EmptyMarker
import app.navigateIfCurrent
import mpj.ui.screens.pairing.PairingCompletedScreen

@AndroidEntryPoint
class PairingCompleteFragment : BasePairingCompleteFragment(),
    PairingCompleteView,
    EmptyMarker {
    @Inject lateinit var presenter: PairingCompletePresenter
    val navArgs: PairingCompleteFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        PairingCompletedScreen(
            onContinueClick = presenter::completeOnboardingPairingFlow
        )
    }

    override fun navigateToHomeWithLogin() {
        // Unlike navigateToHome, this path uses the toHome action and marks the destination as
        // reached from the pairing flow.
        navigateIfCurrent(
            findNavController(),
            PairingCompleteFragmentDirections.toHome(
                fromPairingFlow = true
            )
        )
    }

    override fun navigateToHome() {
        navigateIfCurrent(findNavController(), PairingCompleteFragmentDirections.toDefaultHome())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the router before the view, mirroring the attach order in onViewCreated.
        presenter.apply {
            detachRouter(this@PairingCompleteFragment)
            detachView(this@PairingCompleteFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.apply {
            // The onboarding flag is set before attaching, so the presenter already has it when
            // the view and router arrive.
            onboarding = navArgs.isOnboardingFlow
            attachView(this@PairingCompleteFragment)
            attachRouter(this@PairingCompleteFragment)
        }
    }
}

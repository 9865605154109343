/*
 * Full-screen form of the Bluetooth activation step. It shares the presenter and the callback
 * mapping with the dialog form, but its back navigation goes to the pairing connect screen instead
 * of closing.
 */
package app.pairing

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.EmptyMarker
import app.navigateIfCurrent
import mpj.ui.screens.pairing.ActivateBluetoothScreen
import mpj.util.mainActivity

@AndroidEntryPoint
class PairingBluetoothFragment: BasePairingBluetoothFragment(), PairingFlowView, EmptyMarker {

    @Inject
    lateinit var presenter: PairingBluetoothPresenter
    /**
     * Arguments from navigation; isOnboardingFlow is forwarded to the connect screen in
     * navigateBack.
     */
    val args: PairingBluetoothFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        ActivateBluetoothScreen(presenter::onEnableClick)
    }

    override fun showLoading() {
        mainActivity().openAppSettings()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun showError() {
        mainActivity().showPermissionsRequired()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun hideLoading() {
        mainActivity().showNearbyDevicesRationale()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachRouter(this)
        presenter.detachView(this)
    }

    /**
     * Result listeners are registered first, then the presenter gets this fragment as view and
     * router; onDestroyView detaches them in reverse order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFragmentResults(presenter)
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    /**
     * Forwards the onboarding flag so the connect screen is opened in the same flow.
     */
    override fun navigateBack() {
        navigateIfCurrent(
            this@PairingBluetoothFragment.findNavController(),
            PairingBluetoothFragmentDirections.toPairingConnect(args.isOnboardingFlow)
        )
    }
}

/*
 * Dialog form of the Bluetooth activation step in pairing. It renders the dialog composable, hands
 * its enable click to the presenter, and turns the presenter's view callbacks into main-activity
 * actions. The presenter is attached as both view and router while the view exists.
 */
package app.pairing

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.EmptyMarker
import mpj.ui.screens.pairing.ActivateBluetoothDialog
import mpj.util.mainActivity

@AndroidEntryPoint
class PairingBluetoothDialogFragment: BasePairingBluetoothDialogFragment(), PairingFlowView, EmptyMarker {

    @Inject
    lateinit var presenter: PairingBluetoothPresenter

    /**
     * The presenter's loading callback is used here to open the app settings.
     */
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

    @Composable
    override fun Content() {
        ActivateBluetoothDialog(presenter::onEnableClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot dismiss it; only navigateBack cancels it.
        isCancelable = false
        observeFragmentResults(presenter)
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun navigateBack() {
        dialog?.cancel()
    }
}

/*
 * Hosts the pairing-connect Compose screen and lets the injected presenter drive it. The fragment
 * attaches itself to the presenter as both view and router once its view exists, and detaches when
 * the view is destroyed. Presenter callbacks either navigate or replace the single Compose state
 * model to show a permission rationale or an activate-location dialog. The screen's buttons clear
 * that state again and forward the choice to the presenter or open location settings.
 */
package app.pairing

import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.guide.alertDialogKey
import javax.inject.Inject
import app.EmptyMarker
import app.navigateIfCurrent
import mpj.model.AlertDialogModel
import mpj.ui.screens.pairing.PairingConnectScreen
import mpj.ui.screens.pairing.PairingConnectScreenModel
import mpj.util.mainActivity
import mpj.util.observeResult

@AndroidEntryPoint
class PairingConnectFragment : BasePairingConnectFragment(), EmptyMarker, PairingCallbacks {

    @Inject
    lateinit var presenter: PairingConnectPresenter

    /**
     * Its isOnboardingFlow value is forwarded to the discovery destination.
     */
    private val navArgs by navArgs<PairingConnectFragmentArgs>()

    /**
     * Compose state backing the screen. Each copy assignment replaces the whole model, and Content
     * recomposes from it.
     */
    private var uiState by mutableStateOf(PairingConnectScreenModel(null, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens for the permissions-required dialog result. Only a true answer asks the
        // presenter to close the screen; any other result is ignored.
        observeResult(AlertDialogModel.PERMISSIONS_REQUIRED.alertDialogKey()) {
            if (it) {
                presenter.closeScreen()
            }
        }
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached in the reverse order of attachment.
        presenter.detachRouter(this)
        presenter.detachView(this)
    }

    override fun navigateToHome() {
        // Despite the name, this moves to pairing discovery and passes the onboarding flag along.
        navigateIfCurrent(findNavController(), PairingConnectFragmentDirections.actionPairingConnectToPairingDiscovery(navArgs.isOnboardingFlow))
    }

    @Composable
    override fun Content() {
        // Both permission-dialog buttons clear the dialog model first, so the dialog closes
        // whether or not the presenter is told; only confirm forwards the chosen model.
        PairingConnectScreen(
            model = uiState,
            onContinueClick = presenter::onContinueButtonClick,
            onNonRechargeableClick = presenter::showPermissionsDialog,
            onRechargeableClick = presenter::hidePermissionsDialog,
            onRequestPermissionsDialogConfirmClick = {
                uiState = uiState.copy(permissionDialogModel = null)
                presenter.requestPermissionsDialogButtonClick(it)
            },
            onRequestPermissionsDialogCancelClick = {
                uiState = uiState.copy(permissionDialogModel = null)
            },
            onActivateLocationClick = {
                uiState = uiState.copy(showActivateLocationDialog = false)
                mainActivity().openLocationSettings()
            },
        )
    }

    override fun navigateBack() {
        mainActivity().navigateBack()
    }

    override fun navigateToDiscovery() {
        // Does not navigate. It raises the activate-location dialog, whose button clears the flag
        // and opens the system location settings.
        uiState = uiState.copy(showActivateLocationDialog = true)
    }

    override fun navigateToDevices() {
        mainActivity().navigateToDevices()
    }

    @RequiresApi(31)
    override fun requestNearbyDevicesPermission() {
        // Each rationale request only sets the dialog model; the screen shows it, and confirming
        // passes that model back to the presenter.
        uiState = uiState.copy(permissionDialogModel = AlertDialogModel.NEARBY_DEVICES_PERMISSIONS_RATIONALE)
    }

    @RequiresApi(33)
    override fun requestBluetoothConnectPermission() {
        uiState = uiState.copy(permissionDialogModel = AlertDialogModel.POST_NOTIFICATION_PERMISSIONS_RATIONALE)
    }

    override fun showLocationPermissionRationale() {
        uiState = uiState.copy(permissionDialogModel = AlertDialogModel.LOCATION_PERMISSIONS_RATIONALE)
    }
}

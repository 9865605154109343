/*
 * Hosts the start screen and serves as both the view and the router of ZaltaRoStartPresenter,
 * turning the presenter's decisions into navigation. start() proceeds through
 * ZaltaRoEndNavigation, reset() shows the phone-offline alert, stop() shows the
 * permissions-required alert, and update() opens the app settings. The presenter is attached in
 * onViewCreated and detached in onDestroyView.
 */
package app.help.zaltaro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.guide.alertDialogKey
import javax.inject.Inject
import app.EmptyMarker
import app.navigateIfCurrent
import mpj.model.AlertDialogModel
import mpj.ui.screens.zaltaro.ZaltaRoStartScreen
import mpj.util.mainActivity
import mpj.util.observeResult
import mpj.util.navigateToAlertDialog

@AndroidEntryPoint
class ZaltaRoStartFragment : ZaltaRoStartFragmentBase(), ZaltaRoHandler, EmptyMarker {

    @Inject
    lateinit var presenter: ZaltaRoStartPresenter

    @Composable
    override fun Content() {
        ZaltaRoStartScreen(
            onStartClick = {
                presenter.onStartButtonClicked()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A positive answer from the REMOTE_SUPPORT_PERMISSIONS_REQUIRED alert goes through
        // presenter.onPermissionsGranted, which calls back into update() to open the app settings.
        // A negative answer does nothing.
        observeResult(
            AlertDialogModel.REMOTE_SUPPORT_PERMISSIONS_REQUIRED.alertDialogKey()
        ) { isPermitted ->
            if (isPermitted) {
                presenter.onPermissionsGranted()
            }
        }
        presenter.attachView(this)
        presenter.attachScreen(this)
    }

    override fun update() {
        mainActivity().openAppSettings()
    }

    override fun start() {
        navigateIfCurrent(findNavController(), ZaltaRoEndNavigation.createEndAction())
    }

    override fun reset() {
        findNavController().navigateToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_PHONE_OFFLINE)
    }

    override fun stop() {
        findNavController().navigateToAlertDialog(AlertDialogModel.REMOTE_SUPPORT_PERMISSIONS_REQUIRED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        presenter.detachScreen(this)
    }

}

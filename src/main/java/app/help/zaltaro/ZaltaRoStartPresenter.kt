/*
 * Decides where the start button leads. It takes the start path when permissions are granted and
 * the network is connected, and the offline path when they are granted but the network is not
 * connected. It raises the settings alert when permissions are permanently denied. The permission
 * checks and the request run in a coroutine on the presenter's scope. Their results go to the
 * router, and each router call is skipped while the router is null.
 */
package app.help.zaltaro

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logRsInitiated
import analytics.logRsPermissionsDialog
import analytics.logRsPhoneOffline
import app.di.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.EmptyMarker
import app.domain.EventBus
import mpj.domain.network.ConnectionStatus2 as ConnectionStatus
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import network.NetworkAwarePresenter

class ZaltaRoStartPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger,
    networkRepository: ConnectionStatus,
    @PermissionAnnotations.PlainPermission private val zaltaRoPermissions: PermissionRequester,
) : NetworkAwarePresenter<EmptyMarker, ZaltaRoHandler>(
    uiDispatcher,
    eventBus,
    analytics,
    networkRepository
) {
    fun onPermissionsGranted() {
        router?.update()
    }

    fun onStartButtonClicked() {
        // launch does not wait for the coroutine, so logRsInitiated below runs on every click,
        // whatever the permission outcome.
        scope().launch {
            val doOnGranted = {
                if (networkRepository.isConnected()) {
                    router?.start()
                } else {
                    handleOffline()
                }
            }
            if (zaltaRoPermissions.isAllGranted()) {
                doOnGranted()
                return@launch
            }
            // Without a rationale to show, permissions denied for good can only be granted in the settings
            if (!zaltaRoPermissions.shouldShowRationale()) {
                if (zaltaRoPermissions.isNeverAskAgain()) {
                    analytics.logRsPermissionsDialog()
                    router?.stop()
                    return@launch
                }
            }
            // If the request is refused, the click ends with no router call.
            val result = zaltaRoPermissions.requestGranted()
            if (result) {
                doOnGranted()
            }
        }
        analytics.logRsInitiated()
    }

    /**
     * Also reached from doOnGranted when the network is not connected; it shows the phone-offline
     * alert through reset().
     */
    override fun handleOffline() {
        router?.reset()
        analytics.logRsPhoneOffline()
    }
}

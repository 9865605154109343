/*
 * Drives the pairing step that turns bluetooth on. If the toggle already reports enabled, whether
 * on a click or when the router attaches, completePairing records the preference and navigates
 * back. Otherwise, on Android S and later the flow goes through enableBluetooth, which checks the
 * nearby devices permission first. Below S it calls enablePermission directly, but only when the
 * toggle reports available. Every router call uses a safe call, so nothing is shown or navigated
 * while no router is attached.
 */
package app.pairing

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logNearbyDevicesPermissionDenied
import analytics.logNearbyDevicesPermissionGranted
import analytics.logNearbyDevicesPermissionNeverAskAgain
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import app.di.MainDispatcher
import feature.Toggleable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import app.EmptyMarker
import app.Presenter
import app.SdkVersion
import app.domain.EventBus
import mpj.interactors.EnablePermission
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import preferences.Preferences

class PairingBluetoothPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger,
    private val bluetoothRepository: Toggleable,
    private val prefs: Preferences,
    @PermissionAnnotations.Api31Permission private val nearbyPermissionRequester: PermissionRequester,
    private val enablePermission: EnablePermission
) : Presenter<EmptyMarker, PairingFlowView>(uiDispatcher, eventBus, analytics) {
    fun onDismissClick() {
        router?.showLoading()
    }

    @SuppressLint("NewApi", "MissingPermission")
    fun onEnableClick() {
        if (!bluetoothRepository.isEnabled()) {
            // From Android S onward, enabling goes through the nearby devices permission. Below S,
            // bluetooth is enabled directly when it is available.
            if (SdkVersion.isAtLeastS()) {
                enableBluetooth()
            } else if (bluetoothRepository.isAvailable()) {
                requireJob().launch {
                    // enablePermission is invoked with null, and pairing only completes when it
                    // returns true; a false result leaves the screen unchanged with no error
                    // shown.
                    if (enablePermission(null)) {
                        completePairing()
                    }
                }
            }
        } else {
            completePairing()
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun requestNearbyPermissionsDialogButtonClick() {
        // Requests the permission directly, skipping the rationale and never-ask-again checks; the
        // result is ignored, so bluetooth is not enabled from here.
        requireJob().launch {
            nearbyPermissionRequester.requestGranted()
        }
    }

    override fun onRouterAttached() {
        // Covers returning to this screen with bluetooth already on, so the step finishes without
        // a click.
        if (bluetoothRepository.isEnabled()) {
            completePairing()
        }
    }

    /**
     * Makes sure the nearby devices permission is granted before enabling bluetooth.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun enableBluetooth() {
        // NonCancellable keeps this coroutine running if the presenter's job is cancelled while it
        // waits on the permission request, so the analytics and completion still happen.
        requireJob().launch(NonCancellable) {
            if (!nearbyPermissionRequester.isAllGranted()) {
                // When a rationale should be shown, no request is made; loading is hidden and the
                // flow stops here.
                if (nearbyPermissionRequester.shouldShowRationale()) {
                    router?.hideLoading()
                    return@launch
                }
                // With never-ask-again set, a request would not prompt the user, so the event is
                // logged and an error is shown instead.
                if (nearbyPermissionRequester.isNeverAskAgain()) {
                    analytics.logNearbyDevicesPermissionNeverAskAgain()
                    router?.showError()
                    return@launch
                }
                // Suspends until the user answers; a denial logs and stops, while a grant logs and
                // falls through to enabling.
                if (!nearbyPermissionRequester.requestGranted()) {
                    analytics.logNearbyDevicesPermissionDenied()
                    return@launch
                } else {
                    analytics.logNearbyDevicesPermissionGranted()
                }
            }
            if (enablePermission(null)) {
                completePairing()
            }
        }
    }

    private fun completePairing() {
        // The preference is written before navigating back, so it is already saved when the
        // previous screen resumes.
        prefs.isBluetoothEnabled = true
        router?.navigateBack()
    }
}

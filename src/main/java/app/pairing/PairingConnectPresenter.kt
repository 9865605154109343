/*
 * Handles the Continue step of the pairing screen by checking runtime permissions and routing the
 * user. On API 31 and above the nearby-devices permission is checked first, followed on API 33 and
 * above by post-notifications; below 31, location permission is checked only when location is
 * enabled, and otherwise the user goes to discovery. Each permission handler tries the same cases
 * in order: already granted, rationale, never-ask-again, then a live request. All work runs in
 * coroutines from requireJob(), and router calls are null-safe, so nothing is routed when no
 * router is attached. Rationale dialogs report back through requestPermissionsDialogButtonClick,
 * which repeats the matching request.
 */
package app.pairing

import analytics.AnalyticsLogger2
import analytics.logGuideOnboardingNonrechargeable
import analytics.logGuideOnboardingRechargeable
import analytics.logLocationPermissionDenied
import analytics.logLocationPermissionGranted
import analytics.logLocationPermissionNeverAskAgain
import analytics.logNearbyDevicesPermissionDenied
import analytics.logNearbyDevicesPermissionGranted
import analytics.logNearbyDevicesPermissionNeverAskAgain
import androidx.annotation.RequiresApi
import app.di.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.EmptyMarker
import app.Platform
import app.Presenter
import app.SdkVersion
import app.domain.EventBus
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import mpj.model.AlertDialogModel

@Suppress("TooManyFunctions")
class PairingConnectPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    @PermissionAnnotations.BasicPermissionAlt
    private val locationPermissionsRequester: PermissionRequester,
    @PermissionAnnotations.Api31Permission
    private val nearbyDevicesPermissionsRequester: PermissionRequester,
    @PermissionAnnotations.Api33Permission
    private val postNotificationsPermissionsRequester: PermissionRequester,
    private val platform: Platform,
) : Presenter<EmptyMarker, PairingCallbacks>(uiDispatcher, eventBus, analytics) {

    /**
     * Branch order matters: rationale is checked before never-ask-again, so a state matching both
     * shows the rationale. The live request runs only when no earlier case matched, and a denial
     * is only logged, leaving the user on this screen.
     */
    @Suppress("ReturnCount")
    private suspend fun handleLocationPermissions() {
        when {
            // An already granted permission goes straight on and logs no analytics event.
            locationPermissionsRequester.isAllGranted() -> navigateNext()
            locationPermissionsRequester.shouldShowRationale() -> router?.showLocationPermissionRationale()
            locationPermissionsRequester.isNeverAskAgain() -> {
                analytics.logLocationPermissionNeverAskAgain()
                router?.navigateToDevices()
            }
            locationPermissionsRequester.requestGranted() -> {
                analytics.logLocationPermissionGranted()
                navigateNext()
            }
            else -> analytics.logLocationPermissionDenied()
        }
    }

    /**
     * Shared exit for every permission chain once it succeeds.
     */
    private fun navigateNext() {
        router?.navigateToHome()
    }

    fun closeScreen() {
        router?.navigateBack()
    }

    /**
     * Example: on an API 31 device with location turned off, the location branch is never reached,
     * because the nearby-devices chain takes priority.
     */
    fun onContinueButtonClick() {
        requireJob().launch {
            when {
                SdkVersion.isAtLeastS() -> {
                    handleNearbyDevicesPermissions()
                }
                // Below API 31 with location disabled, the user is sent to discovery without any
                // permission prompt.
                platform.isLocationEnabled() -> handleLocationPermissions()
                else -> router?.navigateToDiscovery()
            }
        }
    }

    fun showPermissionsDialog() {
        analytics.logGuideOnboardingNonrechargeable()
    }

    fun hidePermissionsDialog() {
        analytics.logGuideOnboardingRechargeable()
    }

    /**
     * Follows the same case order as the location handler, but success continues to the
     * notification step instead of going home.
     */
    @RequiresApi(31)
    private suspend fun handleNearbyDevicesPermissions() {
        when {
            nearbyDevicesPermissionsRequester.isAllGranted() -> {
                continueAfterPairing()
            }
            nearbyDevicesPermissionsRequester.shouldShowRationale() -> {
                router?.requestNearbyDevicesPermission()
            }
            nearbyDevicesPermissionsRequester.isNeverAskAgain() -> {
                analytics.logNearbyDevicesPermissionNeverAskAgain()
                router?.navigateToDevices()
            }
            nearbyDevicesPermissionsRequester.requestGranted() -> {
                analytics.logNearbyDevicesPermissionGranted()
                continueAfterPairing()
            }
            else -> analytics.logNearbyDevicesPermissionDenied()
        }
    }

    /**
     * API 31 and 32 go home directly, while API 33 and above check notifications first.
     */
    private suspend fun continueAfterPairing() {
        if (SdkVersion.isAtLeastTiramisu()) {
            handleNotificationPermissions()
        } else {
            navigateNext()
        }
    }

    /**
     * Unlike the other handlers, this one logs no analytics, and no branch matches when the
     * request is denied, so nothing happens.
     */
    @RequiresApi(33)
    private suspend fun handleNotificationPermissions() {
        when {
            postNotificationsPermissionsRequester.isAllGranted() -> {
                navigateNext()
            }
            postNotificationsPermissionsRequester.shouldShowRationale() -> {
                router?.requestBluetoothConnectPermission()
            }
            postNotificationsPermissionsRequester.isNeverAskAgain() -> {
                router?.navigateToDevices()
            }
            postNotificationsPermissionsRequester.requestGranted() -> {
                navigateNext()
            }
        }
    }

    /**
     * Runs after the user confirms a rationale dialog and requests the permission directly,
     * without re-checking the rationale. A nearby-devices grant goes through continueAfterPairing,
     * so the notification check still runs on API 33 and above.
     */
    fun requestPermissionsDialogButtonClick(dialogModel: AlertDialogModel) {
        requireJob().launch {
            when (dialogModel) {
                AlertDialogModel.NEARBY_DEVICES_PERMISSIONS_RATIONALE -> {
                    if (nearbyDevicesPermissionsRequester.requestGranted()) {
                        continueAfterPairing()
                    }
                }
                AlertDialogModel.POST_NOTIFICATION_PERMISSIONS_RATIONALE -> {
                    if (postNotificationsPermissionsRequester.requestGranted()) {
                        navigateNext()
                    }
                }
                // Any other dialog model throws inside the launched coroutine rather than in the
                // caller.
                AlertDialogModel.LOCATION_PERMISSIONS_RATIONALE -> {
                    if (locationPermissionsRequester.requestGranted()) {
                        navigateNext()
                    }
                }
                else -> error("Other AlertDialogModel are not displayed on corresponding screen")
            }
        }
    }
}

/*
 * Hosts the navigation graph, applies theme settings and, once the splash has finished, turns
 * Bluetooth state and error events into navigation. onCreate sets the theme and layout, creates a
 * main-thread coroutine scope and restores the theme and background from preferences.
 * subscribeToEvents, reached through onSplashFinished, starts collectors in that scope that run
 * only while the activity is started. onDestroy cancels the scope and releases the data lake. The
 * remaining methods are small helpers that screens call to navigate or to open system settings.
 */
package app

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logBtDisabled
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.whenStarted
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.cropping.CropImage
import dagger.hilt.android.AndroidEntryPoint
import datalake.DataLake
import app.di.ContractQualifiers
import feature.Toggleable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.domain.EventBus
import mpj.observablex.asFlow
import app.ui.activitycontract.ActivityContractLauncher
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import app.ui.activitycontract.PermissionRequesterSet
import mpj.model.AlertDialogModel
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.util.createScope
import mpj.util.isCoroutineCancellation
import mpj.util.navigateToAlertDialog
import mpj.util.navigateToIncompatibleFirmware
import preferences.Preferences

@AndroidEntryPoint
class MainActivity : HiltMainActivityBase(), PermissionRequesterSet {

    @Inject lateinit var dataLake:                     DataLake
    @Inject lateinit var eventBus:                     EventBus
    @Inject lateinit var analytics:                    AnalyticsLogger
    @Inject lateinit var prefs:                        Preferences
    @Inject lateinit var bluetoothRepository:          Toggleable
    /**
     * Each permission requester arrives under its own qualifier and is exposed through the
     * PermissionRequesterSet overrides, so screens reach them through the activity.
     */
    @Inject @PermissionAnnotations.BasicPermissionAlt override lateinit var locationPermissions:                   PermissionRequester
    @Inject @PermissionAnnotations.Api31Permission override lateinit var nearbyDevicesPermissions:         PermissionRequester
    @Inject @PermissionAnnotations.PlainPermission override lateinit var zaltaRoPermissions:         PermissionRequester
    @Inject @PermissionAnnotations.BasicPermission override lateinit var cameraPermissions:                       PermissionRequester
    @Inject @PermissionAnnotations.Api33Permission override lateinit var postNotificationsPermissions: PermissionRequester
    /**
     * Each launcher is typed by its input and result, for example a Uri in and a Boolean out for
     * taking a picture.
     */
    @Inject @ContractQualifiers.TakePicture lateinit var takePicture:         ActivityContractLauncher<Uri, Boolean>
    @Inject @ContractQualifiers.GetContent lateinit var getContent:           ActivityContractLauncher<String, Uri?>
    @Inject @ContractQualifiers.CropImage lateinit var cropImage:             ActivityContractLauncher<CropImage.CropInput, Uri?>
    @Inject @ContractQualifiers.RequestPermission lateinit var enableBluetooth: ActivityContractLauncher<Unit, Boolean>
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * The controller is looked up on every access, so it can only be used after setContentView has
     * inflated the nav host.
     */
    private val navController: NavController get() = findNavController(R.id.nav_host_fragment)

    private var scope: CoroutineScope? = null
    private var events: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val appTheme = mpj.ui.R.style.AppTheme
        setTheme(appTheme)
        if (SdkVersion.isAtLeastS()) installSplashScreen()
        else setTheme(appTheme)

        super.onCreate(savedInstanceState)
        // draw edge-to-edge behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(R.layout.activity_main)

        // Cancellation exceptions are dropped here because cancelling the scope in onDestroy would
        // otherwise be reported as an error.
        scope = createScope(Dispatchers.Main, exceptionHandler = CoroutineExceptionHandler { _, ex ->
            if (!ex.isCoroutineCancellation()) eventBus.tryEmitError(ex)
        })

        // The stored index is turned back into a Theme before any screen reads the shared theme
        // state.
        AppTheme.selectedThemeState.value = prefs.themeIndex.let { Theme.fromIndex(it) }
        AppTheme.backgroundState.value    = prefs.customBackground
        // Passing the launch intent through onNewIntent sends the first intent and later ones
        // through the same path.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later intents (notification taps) replace the launch intent, so screens read their
        // extras from activity.intent.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope also stops the collectors started by subscribeToEvents, since they
        // are children of it.
        scope?.cancel()
        dataLake.release()
    }

    fun subscribeToEvents() {
        // Throws if called before onCreate creates the scope. Only the first call starts the
        // collectors; the splash calls this again on each route change.
        if (events != null) return
        events = requireNotNull(scope).launch {
            // whenStarted suspends the collectors while the activity is below STARTED, so no
            // navigation happens in the background.
            lifecycle.whenStarted {
                launch {
                    // When Bluetooth turns on, the stack is popped only if the Bluetooth-disabled
                    // screen is on top. When it turns off, the screen is shown and the event
                    // logged only while prefs.isBluetoothEnabled is true; with that preference
                    // false, a switch-off does nothing.
                    bluetoothRepository.enabledObservable.asFlow().collect { enabled ->
                        if (enabled) {
                            if (navController.currentDestination?.id == R.id.bluetooth_disabled)
                                navController.popBackStack()
                        } else if (prefs.isBluetoothEnabled) {
                            navController.navigate(R.id.action_global_bluetooth_disabled)
                            analytics.logBtDisabled()
                        }
                    }
                }
                launch {
                    // Every error is printed and then shown as the internal error dialog, so two
                    // quick errors lead to two dialog navigations.
                    eventBus.errorEvents.collect {
                        it.printStackTrace()
                        navController.navigateToAlertDialog(AlertDialogModel.INTERNAL_ERROR)
                    }
                }
                launch {
                    // Whatever value errorFlow emits leads to the incompatible firmware screen.
                    // The destination check stops repeated emissions from stacking copies of that
                    // screen.
                    eventBus.errorFlow.collect {
                        navController.run {
                            if (currentDestination?.id != R.id.incompatible_firmware) navigateToIncompatibleFirmware()
                        }
                    }
                }
            }
        }
    }

    /** The splash screen has left: from now on the activity reacts to Bluetooth and error events. */
    fun onSplashFinished() = subscribeToEvents()
    fun openLocationSettings() = settingsRepository.openLocationSettings()
    fun openAppSettings() = settingsRepository.openAppDetailsSettings()
    /**
     * Returns the Boolean from popBackStack, which is false when there was nothing to pop.
     */
    fun navigateBack() = navController.popBackStack()
    fun navigateToDevices() = navController.navigate(R.id.NavPairingConnectToPairingDiscovery)
    fun showPermissionsRequired() = navController.navigateToAlertDialog(AlertDialogModel.PERMISSIONS_REQUIRED)
    /**
     * Callers must check that the device runs API 31 or later before calling this.
     */
    @RequiresApi(31)
    fun showNearbyDevicesRationale() = navController.navigateToAlertDialog(AlertDialogModel.NEARBY_DEVICES_PERMISSIONS_RATIONALE)
}

/*
 * Drives the device customization screen by keeping a CustomizeScreenState in a state flow, seeded
 * from stored preferences and updated as images load, connectivity changes and the user picks
 * colors or a name. onInit starts the connectivity observer and the image load. A successful load
 * rebuilds the spec from preferences, and a failed one raises a server-error alert. Color choices
 * pass through runWhenOnline, which allows them offline only when the needed images are cached.
 * They write preferences before state, so later rebuilds from preferences show the same choice.
 */
package mpj.ui.screens.customize

import analytics.AnalyticsLogger2
import analytics.logDeviceColorChanged
import analytics.logDeviceNameChanged
import compatibility.deviceFamilyOf
import compatibility.supportedDeviceModelOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.logging2.Logger2
import mpj.domain.customization.GetDeviceImages
import mpj.domain.customization.GetDeviceImagesRequest
import mpj.domain.customization.HdImageData
import mpj.domain.customization.ImageCacheRepository
import mpj.domain.customization.ImageSize
import mpj.domain.network.ConnectionStatus2
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.nonCrosTxDevice
import mpj.sdk.api.common.rightDevice
import mpj.observablex.asFlow
import mpj.model.AlertDialogModel
import mpj.util.TAG
import preferences.Preferences
import prefs.isConnectionAlertDismissed
import sdk.HealthSdk
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class CustomizeViewModel(
    sdk: HealthSdk,
    private val analytics: AnalyticsLogger2,
    private val networkRepository: ConnectionStatus2,
    private val prefs: Preferences,
    private val getDeviceImages: GetDeviceImages,
    private val logger: Logger2,
    private val imageCacheRepository: ImageCacheRepository,
    private val imageSize: ImageSize,
) : BaseViewModel<CustomizeScreenState>() {

    /**
     * Throws IllegalArgumentException when the SDK has no current group, so the view model cannot
     * be built without one.
     */
    private val device = requireNotNull(sdk.currentHiGroup)

    /**
     * Also throws when the primary device maps to no supported model. It must be declared above
     * _state, because property initializers run in order and _state reads deviceModel.
     */
    private val deviceModel = requireNotNull(
        device.nonCrosTxDevice.let { supportedDeviceModelOf(it) }
    )

    /**
     * The first state comes straight from preferences, before any image load, so the screen can
     * show stored colors and URIs at once.
     */
    private val _state = MutableStateFlow(
        CustomizeScreenState(
            isLeftAvailable = device.leftDevice != null,
            isRightAvailable = device.rightDevice != null,
            customizationSpec = buildCustomization(deviceModel.productName)
        )
    )

    override val uiState: StateFlow<CustomizeScreenState> = _state.asStateFlow()

    /**
     * A null or blank stored name falls back to the model's product name; for example a stored
     * name of "  " yields productName.
     */
    private fun buildCustomization(defaultDeviceName: String): CustomizationSpec {
        val hd = prefs.hdCustomizationData
        val images = prefs.deviceImagesData
        return CustomizationSpec(
            deviceName =
            hd.deviceName?.takeIf { it.isNotBlank() } ?: defaultDeviceName,
            hookColors = images.primaryHookColors,
            selectedHookColor = hd.hookColor,
            bodyColors = images.primaryBodyColors,
            selectedBodyColor = hd.bodyColor,
            leftBodyImageUri = hd.leftBodyUri,
            leftHookImageUri = hd.leftHookUri,
            rightBodyImageUri = hd.rightBodyUri,
            rightHookImageUri = hd.rightHookUri
        )
    }


    override fun onInit() {
        setupNetworkObserver()
        loadImages()
    }

    /**
     * True only until the first connectivity value has been handled; setupNetworkObserver uses it
     * to treat that first reading differently.
     */
    private var shouldCheckNetwork = true

    private fun loadImages() {
        viewModelScope.launch {
            // If the no-internet alert was never dismissed, placeholders and shimmer are shown
            // while images load.
            val isAlertDismissed = prefs.isConnectionAlertDismissed
            _state.update {
                it.copy(
                    shouldShowPlaceholders = !isAlertDismissed,
                    shouldShowShimmer = !isAlertDismissed,
                )
            }
            // A side with no device, or with a device that has no supported model, is sent as a
            // null family.
            val request = GetDeviceImagesRequest(
                leftDeviceFamily = device.leftDevice?.let { supportedDeviceModelOf(it) }?.let { deviceFamilyOf(it) },
                rightDeviceFamily = device.rightDevice?.let { supportedDeviceModelOf(it) }?.let { deviceFamilyOf(it) },
                primaryDeviceSide = device.nonCrosTxDevice.side,
                imageSize = imageSize
            )
            // Each emission rebuilds the spec from preferences rather than from the emitted value,
            // and then hides placeholders and shimmer.
            getDeviceImages.createFlow(request)
                .onEach {
                    logger.debug(this@CustomizeViewModel.TAG, "Device Images read success.")
                    _state.update { state ->
                        state.copy(
                            customizationSpec = buildCustomization(deviceModel.productName),
                            shouldShowPlaceholders = false,
                            shouldShowShimmer = false,
                        )
                    }
                }
                .catch {
                    logger.error(this@CustomizeViewModel.TAG, "Device Images read Failure")
                    // On failure the shimmer stops, but placeholders stay unless the connection
                    // alert was dismissed, and a server-error dialog is raised.
                    _state.update { state ->
                        state.copy(
                            shouldShowPlaceholders = !prefs.isConnectionAlertDismissed,
                            shouldShowShimmer = false,
                            alertDialog = AlertDialogModel.SERVER_ERROR
                        )
                    }
                }.also { launchFlow(it) }
        }
    }


    /**
     * Despite the name, this only clears the alert dialog.
     */
    fun clearPlaceholders() = _state.update {
        it.copy(
            alertDialog = null
        )
    }

    /**
     * Only hides the connection-lost message.
     */
    fun clearShimmer() = _state.update {
        it.copy(
            showConnectionLostMessage = false
        )
    }

    /**
     * Only hides the connection-restored message.
     */
    fun clearDialogs() =
        _state.update { it.copy(showConnectionRestoredMessage = false) }

    /**
     * The shown alert was confirmed: it closes, and once the no-internet alert was seen, later
     * connection losses show the snackbar instead of the placeholders.
     */
    fun onAlertDialogClick() {
        // The dismissed flag is stored only for the no-internet alert, so closing the server-error
        // alert does not change later network handling.
        if (_state.value.alertDialog == AlertDialogModel.HI_CUSTOMIZATION_NO_INTERNET_CONNECTION) {
            prefs.isConnectionAlertDismissed = true
        }
        clearPlaceholders()
    }


    fun onBodyColorSelected(bodyColor: Long) {
        // A body change keeps the stored hook color, so images are resolved for the new body with
        // the current hook.
        val currentHookColor = prefs.hdCustomizationData.hookColor
        val imageData = prefs.deviceImagesData.resolveImages(
            bodyColor = bodyColor,
            hookColor = currentHookColor,
        )
        // Offline changes are allowed only when both body images are already cached
        val imagesCached = (imageData.leftBody?.let { imageCacheRepository.contains(it.uri) } ?: true) &&
            (imageData.rightBody?.let { imageCacheRepository.contains(it.uri) } ?: true)
        // A missing side counts as cached, because the elvis falls to true. For example, a cached
        // left body and no right device allow the change offline.
        runWhenOnline(allowOffline = imagesCached) {
            analytics.logDeviceColorChanged(imageData.getPrimaryBodyCustom(), imageData.getPrimaryHookCustom())
            updateHdImageData(
                imageData,
                bodyColor = bodyColor,
                hookColor = currentHookColor,
            )
        }
    }

    /**
     * A hook change keeps the stored body color, which mirrors onBodyColorSelected.
     */
    fun onHookColorSelected(hookColor: Long) {
        val currentBodyColor = prefs.hdCustomizationData.bodyColor
        val imageData = prefs.deviceImagesData.resolveImages(
            bodyColor = currentBodyColor,
            hookColor = hookColor,
        )
        // Offline changes are allowed only when both hook images are already cached
        val imagesCached = (imageData.leftHook?.let { imageCacheRepository.contains(it.uri) } ?: true) &&
            (imageData.rightHook?.let { imageCacheRepository.contains(it.uri) } ?: true)
        // An offline change needs cached hook images on both present sides; otherwise the
        // no-internet alert is shown and nothing is stored or logged.
        runWhenOnline(allowOffline = imagesCached) {
            analytics.logDeviceColorChanged(
                imageData.getPrimaryBodyCustom(),
                imageData.getPrimaryHookCustom()
            )
            updateHdImageData(
                imageData,
                bodyColor = currentBodyColor,
                hookColor = hookColor,
            )
        }
    }

    /**
     * The name is stored as given, even if blank. A blank name still shows blank here, but the
     * next buildCustomization replaces it with the product name.
     */
    fun onDeviceNameConfirmed(name: String) {
        val hd = prefs.hdCustomizationData.copy(deviceName = name)
        prefs.hdCustomizationData = hd
        _state.update { it.copy(customizationSpec = it.customizationSpec.copy(deviceName = name)) }
        analytics.logDeviceNameChanged()
    }

    /**
     * Inline, so the action runs in the caller's frame, and the early return skips it entirely.
     */
    private inline fun runWhenOnline(allowOffline: Boolean, action: () -> Unit) {
        if (!networkRepository.isConnected() && !allowOffline) {
            showNoInternetAlert()
            return
        }
        action()
    }

    private fun showNoInternetAlert() {
        _state.update {
            it.copy(
                shouldShowPlaceholders = !prefs.isConnectionAlertDismissed,
                shouldShowShimmer = false,
                alertDialog = AlertDialogModel.HI_CUSTOMIZATION_NO_INTERNET_CONNECTION
            )
        }
    }

    /**
     * The condition reads as not-shouldCheckNetwork or (dismissed and disconnected), because &&
     * binds tighter than ||. So the first value acts only when the alert was dismissed and the
     * device is offline, and every later value acts.
     */
    private fun setupNetworkObserver() {
        networkRepository.observeConnected()
            .asFlow()
            .onEach { isConnected ->
                if (shouldCheckNetwork.not() || prefs.isConnectionAlertDismissed && isConnected.not()) {
                    when (isConnected) {
                        false -> {
                            _state.update { it.copy(showConnectionLostMessage = true) }
                        }

                        true -> {
                            _state.update { it.copy(showConnectionRestoredMessage = true) }
                            // Shows the restored message for 2000 ms before reloading images. This
                            // handler suspends meanwhile, so the next connectivity value waits
                            // until it finishes.
                            delay(2000L)
                            loadImages()
                        }
                    }
                }
                // Set after the first value in every case, so the special first-reading rule
                // applies once.
                shouldCheckNetwork = false
            }.also { launchFlow(it) }
    }


    private fun updateHdImageData(
        imageData: HdImageData,
        bodyColor: Long,
        hookColor: Long,
    ) {
        val leftBodyImageUri = imageData.leftBody?.uri
        val leftHookIamgeUri = imageData.leftHook?.uri
        val rightBodyImageUri = imageData.rightBody?.uri
        val rightHookImageUri = imageData.rightHook?.uri
        // Preferences are written before state, so a later buildCustomization on reload returns
        // these same colors and URIs. A side with no resolved image stores a null URI.
        prefs.hdCustomizationData = prefs.hdCustomizationData.copy(
            bodyColor = bodyColor,
            hookColor = hookColor,
            leftBodyUri = leftBodyImageUri,
            leftHookUri = leftHookIamgeUri,
            rightBodyUri = rightBodyImageUri,
            rightHookUri = rightHookImageUri
        )
        _state.update {
            it.copy(customizationSpec = it.customizationSpec.copy(
                selectedBodyColor = bodyColor,
                leftBodyImageUri = imageData.leftBody?.uri,
                rightBodyImageUri = imageData.rightBody?.uri,
                selectedHookColor = hookColor,
                leftHookImageUri = imageData.leftHook?.uri,
                rightHookImageUri = imageData.rightHook?.uri,
            ))
        }
    }

    companion object
}

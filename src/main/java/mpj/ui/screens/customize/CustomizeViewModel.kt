package mpj.ui.screens.customize

import analytics.AnalyticsLogger2
import analytics.logDeviceColorChanged
import analytics.logDeviceNameChanged
import arrow.optics.copy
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
import mpj.util.getTag
import preferences.Preferences
import prefs.isConnectionAlertDismissed
import sdk.HealthSdk
import viewmodel.BaseViewModel
import viewmodel.launch

internal class CustomizeViewModel(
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
     * Construction throws if there is no paired device.
     */
    private val device = requireNotNull(sdk.pairedDevice)

    /**
     * Construction also throws when the primary device model is not supported.
     */
    private val deviceModel = requireNotNull(
        device.nonCrosTxDevice.let { supportedDeviceModelOf(it) }
    )

    private val _state = MutableStateFlow(
        CustomizeScreenState(
            isLeftAvailable = device.leftDevice != null,
            isRightAvailable = device.rightDevice != null,
            customizationSpec = buildCustomization(deviceModel.deviceName)
        )
    )

    override val uiState: StateFlow<CustomizeScreenState> = _state.asStateFlow()

    private fun buildCustomization(defaultDeviceName: String): CustomizationSpec {
        val hd = prefs.hdCustomization
        val images = prefs.deviceImages
        return CustomizationSpec(
            deviceName =
            hd.deviceName?.takeIf { it.isNotBlank() } ?: defaultDeviceName,
            availableHookColors = images.primaryHookColors,
            selectedHookColor = hd.hookColor,
            availableBodyColors = images.primaryBodyColors,
            selectedBodyColor = hd.bodyColor,
            nullableLeftBodyImageUri = hd.leftBodyUri,
            nullableLeftHookImageUri = hd.leftHookUri,
            nullableRightBodyImageUri = hd.rightBodyUri,
            nullableRightHookImageUri = hd.rightHookUri
        )
    }


    override fun onInit() {
        setupNetworkObserver()
        loadImages()
    }

    private var shouldCheckNetwork = true

    private fun loadImages() {
        viewModelScope.launch {
            val isAlertDismissed = prefs.isConnectionAlertDismissed
            // Placeholders and shimmer are shown while loading only if the connection alert has
            // not been dismissed.
            _state.update {
                it.copy(
                    shouldShowPlaceholders = !isAlertDismissed,
                    shouldShowShimmer = !isAlertDismissed,
                )
            }
            val request = GetDeviceImagesRequest(
                leftDevice = device.leftDevice?.let { supportedDeviceModelOf(it) }?.let { deviceFamilyOf(it) },
                rightDevice = device.rightDevice?.let { supportedDeviceModelOf(it) }?.let { deviceFamilyOf(it) },
                primaryUnitSide = device.nonCrosTxDevice.side,
                imageSize = imageSize
            )
            getDeviceImages.createFlow(request)
                .onEach {
                    logger.debug(getTag(this@CustomizeViewModel), "Device Images read success.")
                    _state.update { state ->
                        state.copy {
                            // The spec is rebuilt from prefs, not from the emitted value, so it
                            // reflects whatever prefs hold at this point.
                            CustomizeScreenState.customizationSpec set buildCustomization(deviceModel.deviceName)
                            CustomizeScreenState.shouldShowPlaceholders set false
                            CustomizeScreenState.shouldShowShimmer set false
                        }
                    }
                }
                .catch {
                    logger.error(getTag(this@CustomizeViewModel), "Device Images read Failure")
                    // On failure the shimmer always stops, but placeholders stay tied to the
                    // dismissed flag.
                    _state.update { state ->
                        state.copy(
                            shouldShowPlaceholders = !prefs.isConnectionAlertDismissed,
                            shouldShowShimmer = false,
                            alertDialog = AlertDialogModel.SERVER_ERROR
                        )
                    }
                }.also { collectFlow(it) }
        }
    }


    fun clearPlaceholders() = _state.update {
        it.copy(
            alertDialog = null
        )
    }

    fun clearShimmer() = _state.update {
        it.copy(
            showConnectionLostMessage = false
        )
    }

    fun clearDialogs() =
        _state.update { it.copy(showConnectionRestoredMessage = false) }


    fun onBodyColorSelected(bodyColor: Long) {
        // Only the body color changes. The stored hook color is kept, so the images are resolved
        // for that pair.
        val currentHookColor = prefs.hdCustomization.hookColor
        val imageData = prefs.deviceImages.resolveImages(
            selectedBodyColor = bodyColor,
            selectedHookColor = currentHookColor,
        )
        // Offline changes are allowed only when both body images are already cached
        val imagesCached = (imageData.leftBody?.let { imageCacheRepository.contains(it.uri) } ?: true) &&
            (imageData.rightBody?.let { imageCacheRepository.contains(it.uri) } ?: true)
        runWhenOnline(allowOffline = imagesCached) {
            analytics.logDeviceColorChanged(imageData.primaryBodyCustom, imageData.primaryHookCustom)
            updateHdImageData(
                imageData,
                bodyColor = bodyColor,
                hookColor = currentHookColor,
            )
        }
    }

    fun onHookColorSelected(hookColor: Long) {
        // Only the hook color changes. The stored body color is kept.
        val currentBodyColor = prefs.hdCustomization.bodyColor
        val imageData = prefs.deviceImages.resolveImages(
            selectedBodyColor = currentBodyColor,
            selectedHookColor = hookColor,
        )
        // Offline changes are allowed only when both hook images are already cached
        val imagesCached = (imageData.leftHook?.let { imageCacheRepository.contains(it.uri) } ?: true) &&
            (imageData.rightHook?.let { imageCacheRepository.contains(it.uri) } ?: true)
        runWhenOnline(allowOffline = imagesCached) {
            analytics.logDeviceColorChanged(
                imageData.primaryBodyCustom,
                imageData.primaryHookCustom
            )
            updateHdImageData(
                imageData,
                bodyColor = currentBodyColor,
                hookColor = hookColor,
            )
        }
    }

    fun onDeviceNameConfirmed(name: String) {
        // The name is stored as given, even if blank. A blank name shows here but becomes the
        // default the next time the spec is built.
        val hd = prefs.hdCustomization.copy(deviceName = name)
        prefs.hdCustomization = hd
        _state.update { it.copy { CustomizeScreenState.customizationSpec.deviceName set name } }
        analytics.logDeviceNameChanged()
    }

    private inline fun runWhenOnline(allowOffline: Boolean, action: () -> Unit) {
        // The action runs when the device is online, or when the needed images are already cached.
        // Otherwise only the alert is shown.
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
                            // This suspends inside onEach, so the next connectivity value is not
                            // handled until the wait ends. Images are reloaded two seconds after
                            // the restored message is shown.
                            delay(2000L)
                            // Each reconnection starts a new request flow and collects it again.
                            loadImages()
                        }
                    }
                }
                // This is cleared after the first value, whether or not that value was acted on.
                shouldCheckNetwork = false
            }.also { collectFlow(it) }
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
        // Prefs are written before the state, so a later buildCustomization reads the same values.
        // A null URI replaces any stored one.
        prefs.hdCustomization = prefs.hdCustomization.copy(
            bodyColor = bodyColor,
            hookColor = hookColor,
            leftBodyUri = leftBodyImageUri,
            leftHookUri = leftHookIamgeUri,
            rightBodyUri = rightBodyImageUri,
            rightHookUri = rightHookImageUri
        )
        _state.update {
            it.copy {
                CustomizeScreenState.customizationSpec.selectedBodyColor set bodyColor
                CustomizeScreenState.customizationSpec.nullableLeftBodyImageUri set imageData.leftBody?.uri
                CustomizeScreenState.customizationSpec.nullableRightBodyImageUri set imageData.rightBody?.uri
                CustomizeScreenState.customizationSpec.selectedHookColor set hookColor
                CustomizeScreenState.customizationSpec.nullableLeftHookImageUri set imageData.leftHook?.uri
                CustomizeScreenState.customizationSpec.nullableRightHookImageUri set imageData.rightHook?.uri
            }
        }
    }

    companion object
}

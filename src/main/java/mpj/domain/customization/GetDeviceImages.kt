package mpj.domain.customization

import mpj.domain.interactor.FlowInteractor
import mpj.domain.network.BackendRepository2
import mpj.domain.msdk.common.Side
import preferences.Preferences
import preferences.clearProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Interactor for fetching device images.
 *
 * This interactor fetches your device images, saves them to the image cache, and loads them into the preferences repository.
 */
class GetDeviceImages(
  private val imageCacheRepository: ImageCacheRepository,
  private val backendRepository: BackendRepository2,
  private val preferencesRepository: Preferences,
) : FlowInteractor<GetDeviceImagesRequest, DeviceImagesData>() {

  /**
   * Processes the result of the device images data.
   * 1. Saves the device images data to the preferences repository.
   * 2. Saves the customization data to the preferences repository.
   * Without primary bodies the profile is cleared and empty data is returned.
   * 
   * @param deviceImagesData The result of the device images data.
   * @return The processed device images data.
   */
  private fun processResult(deviceImagesData: DeviceImagesData): DeviceImagesData {
    // Only data with primary bodies is persisted; otherwise the stored profile is wiped so stale
    // images are not shown again.
    return if (deviceImagesData.hasPrimaryBodies()) {
      preferencesRepository.deviceImagesData = deviceImagesData
      saveCustomization(deviceImagesData)
      deviceImagesData
    } else {
      preferencesRepository.clearProfile()
      DeviceImagesData(null, null, Side.LEFT)
    }
  }

  /**
   * Fetch and save the images.
   * 
   * @param request The request containing the device families, primary device side and image size.
   * @return The device images data.
   */
  private suspend fun fetch(request: GetDeviceImagesRequest): DeviceImagesData {
    val deviceImagesData = backendRepository.fetchCustomization(
      request.leftDeviceFamily,
      request.rightDeviceFamily,
      request.primaryDeviceSide,
      request.imageSize,
    ) ?: DeviceImagesData(null, null, Side.LEFT)
    if (deviceImagesData.hasPrimaryBodies()) {
      // With the same family on both sides one image set serves both, so only left is saved, or
      // right when left is null.
      if (request.leftDeviceFamily == request.rightDeviceFamily) {
        deviceImagesData.left?.run { saveImageResources(this) }
          ?: deviceImagesData.right?.run { saveImageResources(this) }
      } else {
        deviceImagesData.left?.run { saveImageResources(this) }
        deviceImagesData.right?.run { saveImageResources(this) }
      }
    }
    return deviceImagesData
  }

  /**
   * Creates a flow that emits the device images data.
   * 1. Loads the device images data from the preferences repository.
   * 2. Fetches and saves the images.
   * 
   * @param request The request containing the device families, primary device side and image size.
   * @return A flow that emits the device images data.
   */
  override fun createFlow(request: GetDeviceImagesRequest): Flow<DeviceImagesData> {
    return flow {
      val deviceImagesLoadedFromStorage = preferencesRepository.deviceImagesData
      if (!deviceImagesLoadedFromStorage.hasPrimaryBodies()) {
        emit(processResult(fetch(request)))
      } else {
        // Stored images are emitted first for an immediate result, then replaced by the fetched
        // ones; a failing fetch ends the flow after that first emission.
        emit(deviceImagesLoadedFromStorage)
        emit(processResult(fetch(request)))
      }
    }
  }

  /**
   * Save images provided by the device images data.
   * 
   * @param deviceImages The device images data.
   */
  private suspend fun saveImageResources(
    deviceImages: DeviceImages
  ) {
    // coroutineScope returns only when both saves finish; if one fails, the other is cancelled and
    // the error is rethrown.
    coroutineScope {
      // Saves body and hook images in parallel
      launch {
        with(imageCacheRepository) {
          saveAll(deviceImages.bodyNames)
        }
      }
      launch {
        with(imageCacheRepository) {
          saveAll(deviceImages.hookNames)
        }
      }
    }
  }

  /**
   * Save the customization data to the preferences repository.
   * 
   * @param data The device images data.
   */
  private fun saveCustomization(data: DeviceImagesData) {
    val existing = preferencesRepository.hdCustomizationData
    // 0L means no colour chosen: a stored non-zero colour wins, else the first primary colour,
    // else 0L.
    val bodyColor = existing.bodyColor.takeIf { it != 0L }
      ?: data.primaryBodyColors.firstOrNull() 
      ?: 0L
    val hookColor = existing.hookColor.takeIf { it != 0L }
      ?: data.primaryHookColors.firstOrNull() 
      ?: 0L
    val resolved = data.resolveImages(bodyColor = bodyColor, hookColor = hookColor)
    val nextState = HdCustomizationData(
      deviceName = existing.deviceName,
      bodyColor = bodyColor,
      hookColor = hookColor,
      leftBodyUri = existing.leftBodyUri ?: resolved.leftBody?.uri,
      leftHookUri = existing.leftHookUri ?: resolved.leftHook?.uri,
      rightBodyUri = existing.rightBodyUri ?: resolved.rightBody?.uri,
      rightHookUri = existing.rightHookUri ?: resolved.rightHook?.uri
    )
    preferencesRepository.hdCustomizationData = nextState
  }
}

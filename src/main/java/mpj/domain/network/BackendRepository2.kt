package mpj.domain.network

import kotlin.coroutines.cancellation.CancellationException
import mpj.compatibility.DeviceFamily
import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.ImageSize
import mpj.domain.msdk.common.Side

/**
 * Failures are reported by throwing BackendRepositoryException; fetchCustomization may still
 * return null, and either device family may be null.
 */
interface BackendRepository2 {
    /**
     * @return the token string; or throw an exception
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun getAnonymousToken(): String

    /**
     * @return the [DeviceImagesData] for the provided device families and [primarySide].
     */
    @Throws(BackendRepositoryException::class, CancellationException::class)
    suspend fun fetchCustomization(
        leftDeviceFamily: DeviceFamily?,
        rightDeviceFamily: DeviceFamily?,
        primarySide: Side,
        imageSize: ImageSize
    ): DeviceImagesData?
}

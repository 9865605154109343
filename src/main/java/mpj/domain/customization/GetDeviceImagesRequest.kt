package mpj.domain.customization

import mpj.domain.compatibility.DeviceFamily
import mpj.domain.msdk.common.Side

/**
 * Request parameters for fetching device images.
 *
 * @property leftDeviceFamily Device family for the left side, or null.
 * @property rightDeviceFamily Device family for the right side, or null.
 * @property primaryDeviceSide Primary device side.
 * @property imageSize Image size to fetch.
 * @throws IllegalArgumentException if both device families are null.
 */
data class GetDeviceImagesRequest(
    val leftDeviceFamily: DeviceFamily?,
    val rightDeviceFamily: DeviceFamily?,
    val primaryDeviceSide: Side,
    val imageSize: ImageSize,
) {
    /**
     * Checked at construction, so copy() with both families null also throws
     * IllegalArgumentException; one null family is allowed.
     */
    init {
        require(leftDeviceFamily != null || rightDeviceFamily != null) {
            "At least one device family parameter should be provided"
        }
    }
}

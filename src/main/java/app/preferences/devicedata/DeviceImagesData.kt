package app.preferences.devicedata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the data for a [DeviceImages] object
 */
@Serializable
@SerialName("mpj.data.preferences.model.DeviceImagesData")
public data class DeviceImagesData(
    @SerialName("left_device_images")
    val left: DeviceImages?,
    @SerialName("right_device_images")
    val right: DeviceImages?,
    @SerialName("primary_side")
    val primarySide: String,
) {

    /**
     * Represents the device image data for a single side
     */
    @Serializable
    @SerialName("mpj.data.preferences.model.DeviceImagesData.DeviceImages")
    public data class DeviceImages(
        val bodies: List<ImageData>,
        val hooks: List<ImageData>,
    )

    /**
     * A single image data
     */
    @Serializable
    @SerialName("mpj.data.preferences.model.DeviceImagesData.ImageData")
    public data class ImageData(
        // A color in ARGB format, packed into a single 64 bit long.
        @SerialName("color")
        val colorArgb: Long,
        val uri: String,
        @SerialName("marketing_name")
        val marketingName: String,
    )
}

package preferences

import mpj.domain.customization.DeviceImagesData
import mpj.domain.customization.HdCustomizationData
import mpj.domain.msdk.common.Side

/**
 * Forgets the stored device images and the customization made from them, so stale images are not
 * shown again.
 */
fun Preferences.clearProfile() {
    deviceImagesData = DeviceImagesData(null, null, Side.LEFT)
    hdCustomizationData = HdCustomizationData()
}

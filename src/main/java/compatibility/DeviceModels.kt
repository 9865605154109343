package compatibility

import devices.HearingDevice
import mpj.domain.compatibility.DeviceFamily
import mpj.domain.compatibility.SupportedDeviceModel

/**
 * The supported model whose hardware type code the device reports, or null for a model the app
 * does not know.
 */
fun supportedDeviceModelOf(device: HearingDevice): SupportedDeviceModel? =
    SupportedDeviceModel.entries.firstOrNull { it.hardwareType == device.productId.hardwareType }

/**
 * The family a model belongs to: its name without the performance level, so SKY_M90_PR and
 * SKY_M30_PR are both SKY_M_PR. Null when no family of that name exists.
 */
fun deviceFamilyOf(model: SupportedDeviceModel): DeviceFamily? {
    val familyName = model.name.replace(Regex("_([A-Z])\\d+_"), "_$1_")
    return DeviceFamily.entries.firstOrNull { it.name == familyName }
}

/*
 * Converts device image records and HD customization records between the stored preference models
 * and the domain models, in both directions. The functions come in mirrored pairs. Image lists are
 * mapped element by element in their original order, and a null left or right side stays null. The
 * primary side is stored as its name string. Only the top-level mappers are internal; the per-side
 * and per-image helpers stay private.
 */
package app.preferences.devicedata

import app.preferences.devicedata.DeviceImagesData.DeviceImages
import app.preferences.devicedata.DeviceImagesData.ImageData
import mpj.domain.customization.DeviceImages as DomainDeviceImages
import mpj.domain.customization.DeviceImagesData as DomainDeviceImagesData
import mpj.domain.customization.HdCustomizationData as DomainHdCustomizationData
import mpj.domain.customization.ImageData as DomainImage
import mpj.domain.msdk.common.Side

/**
 * primarySide must hold a Side constant name exactly as toPrefsCustomization writes it with name;
 * any other string makes valueOf throw, failing the whole conversion.
 */
internal fun DeviceImagesData.toDomainCustomization(): DomainDeviceImagesData {
    return DomainDeviceImagesData(
        left = left?.toDomainSides(),
        right = right?.toDomainSides(),
        primarySide = Side.valueOf(primarySide)
    )
}


private fun DeviceImages.toDomainSides(): DomainDeviceImages {
    return DomainDeviceImages(
        bodies = bodies.map { it.toDomainItem() },
        hooks = hooks.map { it.toDomainItem() }
    )
}

private fun ImageData.toDomainItem(): DomainImage {
    // The stored marketingName field carries the domain custom value, and toPrefsItem maps it back
    // the same way.
    return DomainImage(colorArgb = colorArgb, uri = uri, custom = marketingName)
}

/**
 * Copies every field one to one; the colours keep their Long values unchanged.
 */
internal fun HdCustomizationData.toDomainHdCustomization(): DomainHdCustomizationData {
    return DomainHdCustomizationData(
        deviceName = deviceName,
        bodyColor = bodyColor,
        hookColor = hookColor,
        leftBodyUri = leftBodyUri,
        leftHookUri = leftHookUri,
        rightBodyUri = rightBodyUri,
        rightHookUri = rightHookUri,
    )
}

internal fun DomainDeviceImagesData.toPrefsCustomization(): DeviceImagesData {
    return DeviceImagesData(
        left = left?.toPrefsSides(),
        right = right?.toPrefsSides(),
        primarySide = primarySide.name
    )
}

private fun DomainDeviceImages.toPrefsSides(): DeviceImages {
    return DeviceImages(
        bodies = bodies.map { it.toPrefsItem() },
        hooks = hooks.map { it.toPrefsItem() }
    )
}

private fun DomainImage.toPrefsItem(): ImageData {
    return ImageData(colorArgb = colorArgb, uri = uri, marketingName = custom)
}

internal fun DomainHdCustomizationData.toPrefsHdCustomization(): HdCustomizationData {
    return HdCustomizationData(
        deviceName = deviceName,
        bodyColor = bodyColor,
        hookColor = hookColor,
        leftBodyUri = leftBodyUri,
        leftHookUri = leftHookUri,
        rightBodyUri = rightBodyUri,
        rightHookUri = rightHookUri,
    )
}

/*
 * Groups the nullable body and hook images for each side and returns their custom strings
 * according to primarySide.
 */
package mpj.domain.customization

import mpj.domain.msdk.common.Side

data class HdImageData(
    val leftBody: ImageData?,
    val leftHook: ImageData?,
    val rightBody: ImageData?,
    val rightHook: ImageData?,
    val primarySide: Side,
) {
    fun getPrimaryBodyCustom(): String? {
        return when (primarySide) {
            // LEFT falls back to the right image when the left one is null, while any other side
            // reads only the right image.
            Side.LEFT -> leftBody?.custom ?: rightBody?.custom
            else -> rightBody?.custom
        }
    }

    fun getPrimaryHookCustom(): String? {
        return when (primarySide) {
            Side.LEFT -> leftHook?.custom ?: rightHook?.custom
            else -> rightHook?.custom
        }
    }
}

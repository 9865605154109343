package mpj.domain.customization

import mpj.domain.msdk.common.Side

/**
 * Contains device images for both left and right devices, along with primary device side.
 *
 * Domain-level representation of device assets grouped by physical side.
 */
data class DeviceImagesData(
    /**
     * Images for the left side device, or null.
     */
    val left: DeviceImages?,
    /**
     * Images for the right side device, or null.
     */
    val right: DeviceImages?,
    /**
     * Primary device side.
     * Its images are used as the fallback when resolving images.
     */
    val primarySide: Side,
) {
    /**
     * Any side other than LEFT, not only RIGHT, selects the right images.
     */
    private val primaryImages: DeviceImages? = if (primarySide != Side.LEFT) right else left

    // Colors of the primary side's images
    val primaryBodyColors: List<Long> get() = toColors(primaryImages?.bodies)
    val primaryHookColors: List<Long> get() = toColors(primaryImages?.hooks)

    /**
     * A missing side yields an empty list rather than null.
     */
    private fun toColors(images: List<ImageData>?): List<Long> =
        images?.map { it.colorArgb } ?: emptyList()

    fun hasPrimaryBodies(): Boolean = primaryImages?.bodies?.isNotEmpty() ?: false

    /**
     * Find an ImageData by colorArgb; with color 0, return the first element if available.
     */
    private fun findImageByColor(images: List<ImageData>, color: Long): ImageData? {
        // Color 0 matches any image: the first one is taken, or null if empty.
        return if (color != 0L) {
            images.firstOrNull { it.colorArgb == color }
        } else {
            // Fallback to first
            images.firstOrNull()
        }
    }

    /**
     * Resolve exact images for body/hook color per side with fallbacks.
     * A side without a match falls back to the primary side's images; for hooks
     * only when both sides resolved the same body.
     */
    fun resolveImages(bodyColor: Long, hookColor: Long): HdImageData {
        // A null side stays null; the fallback applies only to a present side without a match.
        val leftBody = left?.let { l ->
            findImageByColor(l.bodies, bodyColor) ?: primaryImages?.let { p -> findImageByColor(p.bodies, bodyColor) }
        }
        val rightBody = right?.let { r ->
            findImageByColor(r.bodies, bodyColor) ?: primaryImages?.let { p -> findImageByColor(p.bodies, bodyColor) }
        }
        // Also true when both bodies are null.
        val bodiesMatch = leftBody == rightBody
        // The primary hook fallback applies only when the bodies match; otherwise an unmatched
        // hook stays null.
        val leftHook = left?.let { l ->
            findImageByColor(l.hooks, hookColor) ?: primaryImages?.let { p ->
                findImageByColor(p.hooks, hookColor).takeIf { bodiesMatch }
            }
        }
        val rightHook = right?.let { r ->
            findImageByColor(r.hooks, hookColor) ?: primaryImages?.let { p ->
                findImageByColor(p.hooks, hookColor).takeIf { bodiesMatch }
            }
        }
        return HdImageData(leftBody, leftHook, rightBody, rightHook, primarySide)
    }
}

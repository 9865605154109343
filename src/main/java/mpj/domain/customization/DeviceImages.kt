package mpj.domain.customization

/**
 * Images of a device.
 * - `bodies`: body images
 * - `hooks`: hook images
 */
data class DeviceImages(
    val bodies: List<ImageData>,
    val hooks: List<ImageData>,
) {
    // URIs of the body and hook images
    val bodyNames: List<String> get() = bodies.map { it.uri }
    /**
     * URIs in list order; duplicates are kept, not removed.
     */
    val hookNames: List<String> get() = hooks.map { it.uri }
}

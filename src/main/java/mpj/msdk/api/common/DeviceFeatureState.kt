package mpj.msdk.api.common

/**
 * Whether a device supports a feature, as the app sees it.
 */
enum class DeviceFeatureState {
    NOT_SUPPORTED,
    SUPPORTED,
}

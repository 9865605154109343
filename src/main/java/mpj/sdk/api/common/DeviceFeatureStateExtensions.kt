package mpj.sdk.api.common

import mpj.msdk.api.common.DeviceFeatureState

/**Check if a feature is supported.
 *
 * @return `true` if this feature state is supported.
 */
fun DeviceFeatureState.isSupported() : Boolean {
    // Every state other than SUPPORTED gives false.
    return this == DeviceFeatureState.SUPPORTED
}

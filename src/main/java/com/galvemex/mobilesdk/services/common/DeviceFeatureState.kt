package com.galvemex.mobilesdk.services.common

/**
 * Whether a device supports a feature.
 */
enum class DeviceFeatureState {
    NOT_SUPPORTED,
    SUPPORTED,
}

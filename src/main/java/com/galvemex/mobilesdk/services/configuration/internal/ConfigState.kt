package com.galvemex.mobilesdk.services.configuration.internal

/**
 * A device setting to be switched on or off.
 */
enum class ConfigState {
    ENABLE,
    DISABLE,
}

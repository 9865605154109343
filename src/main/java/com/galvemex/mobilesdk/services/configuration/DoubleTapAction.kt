package com.galvemex.mobilesdk.services.configuration

/**
 * Action run by a double tap on the device.
 */
enum class DoubleTapAction {
    NONE,
    STREAMPAUSERESUME,
    VOICEASSISTANT,
}

package com.galvemex.mobilesdk.services.remotecontrol

/**
 * Factory programs that can be added as presets.
 */
enum class FactoryProgramType {
    RESTAURANT,
    MUSIC,
    TV,
    DNN_NOISE_REDUCTION,
}

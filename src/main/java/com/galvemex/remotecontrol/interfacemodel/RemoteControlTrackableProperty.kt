package com.galvemex.remotecontrol.interfacemodel

/** Properties of [RemoteControl] whose changes its propertyChanged event announces. */
enum class RemoteControlTrackableProperty {
    MODEL_STATE,
    PRESET_KIT,
    LAST_ERROR,
    LAST_WARNING,
    DEVICE_INFO,
    BATTERY_STATE,
    WEARING_TIME,
    WIRELESS_STATISTICS,
}

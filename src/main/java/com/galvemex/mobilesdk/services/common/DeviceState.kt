package com.galvemex.mobilesdk.services.common

/**
 * State of one device within a service; same names as ServiceState but a separate type.
 */
enum class DeviceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
}

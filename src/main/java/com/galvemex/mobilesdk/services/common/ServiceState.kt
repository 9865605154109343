package com.galvemex.mobilesdk.services.common

/**
 * State of an SDK service.
 */
enum class ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
}

package com.galvemex.health.model

/**
 * Where stored health data came from: synced from a device or written by the host.
 */
enum class Source {
    DEVICE,
    EXTERNAL,
}

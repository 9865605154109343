package com.galvemex.mobilesdk.services.common.internal

/**
 * What a [ConnectionService] connects for: remote control gets longer lock timeouts, background
 * use a background connection.
 */
enum class ConnectionUsage {
    Standard,
    RemoteControl,
    Background,
}

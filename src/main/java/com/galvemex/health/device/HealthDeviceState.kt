/*
 * Connection and phone-ear outcome of one device read by the manager.
 */
package com.galvemex.health.device

internal data class HealthDeviceState(
    val isConnected: Boolean,
    val isPhoneEar: Boolean,
)

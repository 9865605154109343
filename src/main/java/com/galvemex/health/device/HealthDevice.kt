/*
 * Pairs a mobile-core device with a UUID context id.
 */
package com.galvemex.health.device

import com.galvemex.mobilecore.Device
import java.util.UUID

interface HealthDevice {
    val mcDevice: Device
    val contextId: UUID
}

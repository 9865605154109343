/*
 * Carries a pairing failure's text description together with the hearing device it concerns.
 */
package app.pairing2

import devices.Describable
import devices.HearingDevice

internal data class PairingError(
    val device: HearingDevice,
    override val description: String
): Describable

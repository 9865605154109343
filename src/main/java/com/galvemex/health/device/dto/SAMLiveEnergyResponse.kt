/*
 * Read-only response pairing a live energy expenditure reading with the time since boot.
 */
package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.TimeInSeconds

data class SAMLiveEnergyResponse(
        val energy: LiveEnergyExpenditureV2,
        val timeSinceBoot: TimeInSeconds,
)

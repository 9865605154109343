/*
 * Read-only response pairing a live walking distance reading with a live running distance reading.
 */
package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveWalkingDistance

data class SAMLiveWalkingAndRunningDistanceResponse(
    val walkingDistance: LiveWalkingDistance,
    val runningDistance: LiveRunningDistance
)

/*
 * Bundles one set of live activity and usage values, each typed by a generated communication type.
 * Every field is nullable, so any subset can be absent independently. As a data class it offers
 * structural equality and copy, letting callers compare results or replace single values.
 */
package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds

data class LiveValuesResult(
    val samUsageTime: TimeInSeconds?,
    val samStepCount: LiveStepCount?,
    val samWalkingDistance: LiveWalkingDistance?,
    val samRunningDistance: LiveRunningDistance?,
    val samEnergy: LiveEnergyExpenditureV2?,
    val samActivityTime: LiveActivityTime?,
    val samAmbientTime: LiveAmbientClassification?,
    val samStreamingTime: LiveStreamingUsage?
)

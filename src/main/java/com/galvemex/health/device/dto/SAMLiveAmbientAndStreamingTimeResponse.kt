/*
 * Response value pairing a live ambient classification with a live streaming usage reading, both
 * read-only.
 */
package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveStreamingUsage

data class SAMLiveAmbientAndStreamingTimeResponse(
        val ambientTime: LiveAmbientClassification,
        val streamingTime: LiveStreamingUsage
)

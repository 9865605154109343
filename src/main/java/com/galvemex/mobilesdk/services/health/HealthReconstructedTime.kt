package com.galvemex.mobilesdk.services.health

import java.util.Date

/**
 * When a record was taken, as far as it could be reconstructed; minStart may be unknown.
 */
data class HealthReconstructedTime(
    val minStart: Date?,
    val maxEnd: Date,
    val accuracy: Accuracy
) {
    enum class Accuracy { EXACT, APPROXIMATE }
}

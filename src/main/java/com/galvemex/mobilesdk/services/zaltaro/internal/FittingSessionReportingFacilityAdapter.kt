/*
 * Implements the fitting-session reporting interface by writing each participant start or stop
 * event as an info entry under the stored tag, with the session id appended to the text.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.zaltaro.manager.liveswitch.report.FittingSessionReportingFacility

internal class FittingSessionReportingFacilityAdapter(
    val tag: String,
    val logger: Logger
) : FittingSessionReportingFacility {
    override fun logParticipantEventStarted(sessionId: String) {
        logger.info(tag, "logParticipantEventStarted() sessionId: $sessionId")
    }

    override fun logParticipantEventStopped(sessionId: String) {
        logger.info(tag, "logParticipantEventStopped() sessionId: $sessionId")
    }
}

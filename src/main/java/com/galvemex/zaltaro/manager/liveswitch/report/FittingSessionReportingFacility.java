package com.galvemex.zaltaro.manager.liveswitch.report;

/**
 * Reports when a participant joins and leaves a fitting session.
 */
public interface FittingSessionReportingFacility {
    void logParticipantEventStarted(String sessionId);

    void logParticipantEventStopped(String sessionId);
}

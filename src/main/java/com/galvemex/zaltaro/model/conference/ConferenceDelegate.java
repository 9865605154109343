package com.galvemex.zaltaro.model.conference;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;

/**
 * Bound to the Conference to run it; receives its state.
 */
public interface ConferenceDelegate {
    void conferenceStateDidChange(GeneralStatus.GeneralState state, GeneralStatus.StoppedReason stoppedReason, ZaltaRoError error);

    boolean initializeConferenceState(GeneralStatus.GeneralState state);
}

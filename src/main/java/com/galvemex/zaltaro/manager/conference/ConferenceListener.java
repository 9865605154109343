package com.galvemex.zaltaro.manager.conference;

import android.view.View;

import com.galvemex.zaltaro.common.dto.GeneralStatus;

/**
 * Receives the conference state and the mute changes of a ConferenceManager.
 */
public interface ConferenceListener {
    void didChangeState(GeneralStatus status, GeneralStatus.StoppedReason stoppedReason);

    void didMuteAudio(boolean muted);

    void didMuteVideo(boolean muted, View localVideoView);

    /**
     * Sends the call's audio to the loudspeaker.
     */
    void setSpeakerAsOutput();
}

package com.galvemex.zaltaro.model.conference;

import android.view.View;

/**
 * Receives the mute state of the local audio and video and the local video view.
 */
public interface ConferenceAudioVideoObserver {

    enum State {
        DISABLED,
        MUTED,
        UNMUTED
    }

    void didChangeAudioState(State audioState);

    void didChangeVideoState(State videoState, View localVideoView);

    boolean initialize(State audioState, State videoState, View localVideoView);
}

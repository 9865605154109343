package com.galvemex.zaltaro.manager.conference;

import android.view.ViewGroup;

import java.util.Map;

/**
 * Runs the audio/video call: local media, joining the session and the mute and camera controls.
 * Progress is reported to the ConferenceListeners.
 */
public interface ConferenceManager {
    void addListener(ConferenceListener listener);

    void muteAudio(boolean muteAudio);

    void muteRemoteAudio(boolean muteRemoteAudio);

    void muteRemoteVideo(boolean muteRemoteVideo);

    void muteVideo(boolean muteVideo);

    void pauseLocalVideo();

    void resumeLocalVideo();

    void setSpeakerAsOutput();

    /**
     * @param parameters    the configuration parameters (signalling URL, session id prefix)
     * @param presencePayload the presence payload of the room, which holds the ICE servers
     * @param authenticationToken the authentication token
     * @param roomId        the id of the room the other side is in
     * @param videoContainer the view the call's video views are put in
     */
    void start(Map<String, Object> parameters, Object presencePayload, String authenticationToken, String roomId,
               ViewGroup videoContainer, boolean muteAudio, boolean muteVideo);

    void stop();

    void useNextVideoDevice();
}

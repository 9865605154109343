/*
 * Connects a ConferenceManager to UI observers through an RSActivePassiveObserverModel, acting as
 * that model's delegate. The model decides when to start or stop; this class answers from the
 * manager's last reported state and issues start and stop to the manager. Manager callbacks are
 * posted onto the handler, refresh the cached manager state and then call model.update. Starting
 * needs room data: starting() binds itself to the Room, and only values supplied through
 * initializeRoomState with STARTED during that bind are used. One ConferenceDelegate can be bound
 * at a time and supplies the video container and initial mute flags; audio and video events go
 * through ConferenceAudioVideo.
 */
package com.galvemex.zaltaro.model.conference;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.conference.ConferenceListener;
import com.galvemex.zaltaro.manager.conference.ConferenceManager;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.configuration.RSConfiguration;
import com.galvemex.zaltaro.model.room.Room;
import com.galvemex.zaltaro.model.room.RoomObserver;

import java.util.HashMap;

public class Conference implements ConferenceListener, RoomObserver, RSActivePassiveObserverModel.Delegate<ConferenceDelegate> {
    private final static String TAG = Conference.class.getSimpleName();

    /**
     * Returned as the stopping delay; zero makes the model clear its observers on the handler's
     * next turn after the last unbind.
     */
    private static final int DELAY = 0;

    private final ConferenceManager conferenceManager;
    private final RSConfiguration configuration;
    private final ConferenceAudioVideo conferenceAudioVideo;
    private final Room room;

    private ConferenceDelegate conferenceDelegate;
    private ViewGroup videoContainer;
    private boolean audioMuted, videoMuted;
    /**
     * Make sure start and stop are each sent to the manager at most once per run; both are reset
     * when the manager reports STOPPED.
     */
    private boolean didStartManager, didStopManager;

    /**
     * Filled by initializeRoomState while starting() binds to the room, then passed to the
     * manager's start call.
     */
    private String authenticationToken;
    private String roomId;
    private Object payload;

    private final RSActivePassiveObserverModel<ConferenceDelegate> model;
    private final Handler handler;

    /**
     * Last state reported by the manager; allStarted and allStopped answer from it alone.
     */
    private GeneralStatus.GeneralState conferenceManagerGeneralState;
    /**
     * INVALID until the manager first reports; passed with every state sent to observers.
     */
    GeneralStatus.StoppedReason conferenceManagerStoppedReason;

    public Conference(@NonNull ConferenceManager conferenceManager,
                      @NonNull Room room,
                      @NonNull RSConfiguration configuration) {
        this.conferenceManager = conferenceManager;
        this.configuration = configuration;
        conferenceAudioVideo = new ConferenceAudioVideo(conferenceManager);
        this.room = room;

        conferenceManagerGeneralState = GeneralStatus.GeneralState.STOPPED;
        conferenceManagerStoppedReason = GeneralStatus.StoppedReason.INVALID;

        handler = new Handler(Looper.getMainLooper());
        model = new RSActivePassiveObserverModel<>("Conference", handler);
        model.setDelegate(this);

        conferenceManager.addListener(this);
    }

    /**
     * Same setup as the other constructor, except that the handler and model are passed in instead
     * of created here.
     */
    public Conference(@NonNull ConferenceManager conferenceManager,
                      @NonNull Room room,
                      @NonNull RSConfiguration configuration,
                      @NonNull Handler handler,
                      @NonNull RSActivePassiveObserverModel<ConferenceDelegate> model) {
        this.conferenceManager = conferenceManager;
        this.configuration = configuration;
        conferenceAudioVideo = new ConferenceAudioVideo(conferenceManager);
        this.room = room;

        conferenceManagerGeneralState = GeneralStatus.GeneralState.STOPPED;
        conferenceManagerStoppedReason = GeneralStatus.StoppedReason.INVALID;

        this.handler = handler;
        this.model = model;
        model.setDelegate(this);

        conferenceManager.addListener(this);
    }

    //region - RSActivePassiveObserverModel.Delegate -
    @Override
    public boolean allStarted() {
        // The cache only changes inside a posted callback, so a manager that reports STARTED
        // during start() still reads as not started until that callback runs.
        return conferenceManagerGeneralState == GeneralStatus.GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        return conferenceManagerGeneralState == GeneralStatus.GeneralState.STOPPED;
    }

    @Override
    public void didChange(@NonNull GeneralStatus.GeneralState modelGeneralState) {
        // Only STOPPED gets past this switch, so audio and video are marked DISABLED only after a
        // full stop.
        switch (modelGeneralState) {
            case STARTING, STOPPING, STARTED -> {
                return;
            }
            default -> {}
        }

        conferenceAudioVideo.didChangeAudio(ConferenceAudioVideoObserver.State.DISABLED);
        conferenceAudioVideo.didChangeVideo(ConferenceAudioVideoObserver.State.DISABLED, null);
    }

    @Override
    public boolean initialize(ConferenceDelegate observer, @NonNull GeneralStatus.GeneralState modelGeneralState) {
        GeneralStatus.GeneralState conferenceState;
        // The model state maps one to one onto the conference state; any other value refuses the
        // observer.
        switch (modelGeneralState) {
            case STOPPED: conferenceState = GeneralStatus.GeneralState.STOPPED; break;
            case STARTING: conferenceState = GeneralStatus.GeneralState.STARTING; break;
            case STOPPING: conferenceState = GeneralStatus.GeneralState.STOPPING; break;
            case STARTED: conferenceState = GeneralStatus.GeneralState.STARTED; break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }

        // The observer's own answer decides whether the model accepts the bind.
        return observer.initializeConferenceState(conferenceState);
    }

    @Override
    public void notify(ConferenceDelegate observer, @NonNull GeneralStatus.GeneralState modelGeneralState, @Nullable ZaltaRoError error) {
        GeneralStatus.GeneralState conferenceState;
        switch (modelGeneralState) {
            case STOPPED: conferenceState = GeneralStatus.GeneralState.STOPPED; break;
            case STARTING: conferenceState = GeneralStatus.GeneralState.STARTING; break;
            case STOPPING: conferenceState = GeneralStatus.GeneralState.STOPPING; break;
            case STARTED: conferenceState = GeneralStatus.GeneralState.STARTED; break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }

        // Every state, not only STOPPED, carries the manager's last stopped reason.
        observer.conferenceStateDidChange(conferenceState, conferenceManagerStoppedReason, error);
    }

    @Override
    public @Nullable
    ZaltaRoError starting() {
        // Guards against a second start while a run is in progress or a stop has been sent but
        // STOPPED has not arrived.
        if (!didStartManager && !didStopManager) {
            // Cleared first so that values from an earlier run are not reused if the room does not
            // supply new ones.
            authenticationToken = null;
            roomId = null;
            payload = null;
            room.bindObserver(this);
            // Any missing value returns an error, and the model then moves to STOPPING without
            // starting the manager.
            if (payload == null || authenticationToken == null || roomId == null) {
                return new ZaltaRoError("payload: " + Model.Log.getPlaceholder(payload) + ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) + ", roomId: " + roomId);
            }

            // Uses the video container and mute flags stored by bindDelegate.
            conferenceManager.start(configuration.getParameters(), payload, authenticationToken, roomId, videoContainer, audioMuted, videoMuted);
            didStartManager = true;
        }
        return null;
    }

    @Override
    public void stopping() {
        // Stop is only sent when this object started the manager, no stop has been sent yet and
        // the manager is not already stopped.
        if (conferenceManagerGeneralState != GeneralStatus.GeneralState.STOPPED && didStartManager && !didStopManager) {
            conferenceManager.stop();
            didStopManager = true;
        }
    }

    @AnyThread
    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }
    //endregion - RSActivePassiveObserverModel.Delegate -

    //region - RoomObserver -
    @Override
    public boolean initializeRoomState(@NonNull GeneralStatus.GeneralState state, @Nullable String authenticationToken, @Nullable String roomId, @Nullable Object payload, @Nullable HashMap<String, String> iceServers) {
        // Only STARTED supplies room data; every other state is just logged. false is returned in
        // each case.
        switch (state) {
            case STOPPED, STARTING, STOPPING ->
                    Model.Log.e(TAG, "initializeRoomState() generalState: " + state);
            case STARTED -> {
                Model.Log.i(TAG, "initializeRoomState() generalState: " + state);
                this.authenticationToken = authenticationToken;
                this.roomId = roomId;
                this.payload = payload;
            }
            default -> Model.Log.e(TAG, "initializeRoomState() generalState: ??");
        }
        return false;
    }

    @Override
    public void didChangeRoomState(@NonNull GeneralStatus.GeneralState state, @Nullable String authenticationToken, @Nullable String roomId, @Nullable Object payload, @Nullable HashMap<String, String> iceServers, @Nullable ZaltaRoError error) {
        // no-op
    }
    //endregion - RoomObserver -

    //region - ConferenceListener -
    @Override
    public void didChangeState(GeneralStatus payload, GeneralStatus.StoppedReason stoppedReason) {
        // Posted so that all cached state and model updates happen on the handler's thread.
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeState() state: " + payload.getState() + ", stoppedReason: " + stoppedReason);
            ZaltaRoError error = payload.getError();
            boolean stopping;
            boolean restart;

            GeneralStatus.GeneralState state = payload.getState();
            // Computed before the cache is overwritten: a manager going from STARTED back to
            // STARTING with no error counts as a restart. The model then goes from STARTED to
            // STARTING instead of stopping.
            restart = state == GeneralStatus.GeneralState.STARTING && conferenceManagerGeneralState == GeneralStatus.GeneralState.STARTED && payload.getError() == null;

            switch (payload.getState()) {
                case STOPPED -> {
                    stopping = true;
                    // A finished run clears both flags, so the next starting() can start the
                    // manager again.
                    didStartManager = false;
                    didStopManager = false;
                    conferenceManagerGeneralState = payload.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                }
                case STARTING, STARTED -> {
                    stopping = false;
                    conferenceManagerGeneralState = payload.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                }
                case STOPPING -> {
                    stopping = true;
                    conferenceManagerGeneralState = payload.getState();
                    conferenceManagerStoppedReason = stoppedReason;
                }
                // An unknown state keeps the old cache and reports an error, which makes the model
                // stop.
                default -> {
                    stopping = false;
                    error = new ZaltaRoError("Invalid conferenceState: " + payload.getState());
                }
            }

            model.update(error, stopping, restart);
        });
    }

    @Override
    public void didMuteAudio(boolean muted) {
        handler.post(() -> {
            ConferenceAudioVideoObserver.State state = muted ? ConferenceAudioVideoObserver.State.MUTED : ConferenceAudioVideoObserver.State.UNMUTED;
            conferenceAudioVideo.didChangeAudio(state);
        });
    }

    @Override
    public void didMuteVideo(boolean muted, View view) {
        handler.post(() -> {
            ConferenceAudioVideoObserver.State state = muted ? ConferenceAudioVideoObserver.State.MUTED : ConferenceAudioVideoObserver.State.UNMUTED;
            conferenceAudioVideo.didChangeVideo(state, view);
        });
    }
    //endregion - ConferenceListener -

    //region - public -
    public boolean bindDelegate(ConferenceDelegate delegate, @NonNull ViewGroup videoContainer, boolean audioMuted, boolean videoMuted) {
        // A different delegate is refused while one is bound; binding the same delegate again is
        // allowed.
        if (conferenceDelegate != null && conferenceDelegate != delegate) {
            Model.Log.e(TAG, "delegate: " + delegate + ", conferenceDelegate: " + conferenceDelegate);
            return false;
        }

        if (!model.bind(delegate)) {
            return false;
        }

        // Stored only once the model accepts the bind. The model posts its update, so these values
        // are in place before starting() reads them.
        conferenceDelegate = delegate;
        this.videoContainer = videoContainer;
        this.audioMuted = audioMuted;
        this.videoMuted = videoMuted;
        return true;
    }

    public boolean registerObserver(ConferenceObserver observer) {
        return model.register(observer);
    }

    public boolean unbindDelegate(ConferenceDelegate delegate) {
        // The stored values are cleared only for the current delegate, but the model is asked to
        // unbind the given one in any case.
        if (conferenceDelegate == delegate) {
            conferenceDelegate = null;
            videoContainer = null;
            audioMuted = false;
            videoMuted = false;
        } else {
            Model.Log.e(TAG, "delegate: " + delegate + ", conferenceDelegate: " + conferenceDelegate);
        }

        return model.unbind(delegate);
    }

    public boolean unregisterObserver(ConferenceObserver observer) {
        return model.unregister(observer);
    }

    public boolean registerAudioVideoObserver(ConferenceAudioVideoObserver observer) {
        return conferenceAudioVideo.register(observer);
    }

    public boolean unregisterAudioVideoObserver(ConferenceAudioVideoObserver observer) {
        return conferenceAudioVideo.unregister(observer);
    }

    public void toggleAudio() {
        Model.Log.i(TAG, "toggleAudio()");
        conferenceAudioVideo.toggleAudio();
    }

    public void toggleVideo() {
        Model.Log.i(TAG, "toggleVideo()");
        conferenceAudioVideo.toggleVideo();
    }

    public void setBackground(boolean isBackground) {
        Model.Log.i(TAG, "setBackground() background: " + isBackground);
        conferenceAudioVideo.setBackground(isBackground);
    }

    public void setInterruption(boolean isInterrupted) {
        Model.Log.i(TAG, "setInterruption() interruption: " + isInterrupted);
        conferenceAudioVideo.setInterruption(isInterrupted);
        // When an interruption ends, audio output is routed back to the speaker.
        if (!isInterrupted) {
            setSpeakerAsOutput();
        }
    }

    @Override
    public void setSpeakerAsOutput() {
        // Posted to the handler, so it runs on the handler's thread whatever thread calls it.
        handler.post(conferenceAudioVideo::setSpeakerAsOutput);
    }

    public void useNextVideoDevice() {
        Model.Log.i(TAG, "useNextVideoDevice()");
        conferenceAudioVideo.useNextVideoDevice();
    }
    //endregion - public -
}

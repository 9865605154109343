/*
 * Runs one conference session for an Android client through a small state machine that starts
 * local media, joins the conference, and then takes both down in reverse order. Every public
 * method posts its work to a single background HandlerThread. The state fields, the listener list
 * and the calls into App therefore all run on that one thread. Async results from App (local
 * media, join, leave) and connection-state reports are posted back to the same handler. They all
 * go through update(), which chooses the next step from state, connectionState and
 * shouldBeStarted. Listeners are told about status changes (starting, started, stopping, stopped)
 * and mute changes.
 */
package com.galvemex.zaltaro.manager.ds.conference;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Manager.Log;
import com.galvemex.zaltaro.manager.conference.ConferenceListener;
import com.galvemex.zaltaro.manager.conference.ConferenceManager;
import com.galvemex.zaltaro.manager.ds.presence.PresenceResponse;

import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.IceServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConferenceManagerDS implements ConferenceManager {
    /**
     * PENDING marks an outstanding async call into App. update() does nothing in PENDING, so only
     * that call's completion callback moves the machine on.
     */
    public enum State { IDLE, LOCAL_MEDIA_STARTED, LOCAL_MEDIA_STOPPED, CONFERENCE_STARTED, CONFERENCE_STOPPED, PENDING }
    private static final String TAG = "ConferenceManagerDS";
    /**
     * All mutable fields below are read and written only by tasks posted to this handler, which
     * keeps them consistent without locks.
     */
    private final Handler handler;
    private final List<ConferenceListener> listeners;
    private final App app;

    private State state = State.IDLE;
    /**
     * Holds the last state reported by the connection callback. join() resets it to New, so
     * CONFERENCE_STARTED waits for a fresh report instead of acting on one from an earlier
     * session.
     */
    private ConnectionState connectionState;
    /**
     * This is the desired target: start() sets it, and stop() or reaching STOPPED clears it.
     * Completion callbacks read it, so a stop() that arrives while PENDING takes effect when that
     * call finishes. For example, if stop() arrives during startLocalMedia, success leads to
     * stopLocalMedia() instead of join().
     */
    private boolean shouldBeStarted = false;
    private String websyncServerUrl;
    private String sessionId;
    private Object presencePayload;
    private ViewGroup videoContainer;
    /**
     * Captured by start() and applied by startAudioVideo() once local media is running.
     */
    private boolean muteAudioOnStart = false;
    private boolean muteVideoOnStart = false;

    public ConferenceManagerDS(final Context context) {
        final HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        listeners = new ArrayList<>();
        app = App.getInstance(context);
    }

    /**
     * Keeps the presence order. An entry with a null username becomes a URL-only server; otherwise
     * the URL, username and credential are passed. For example, two entries where only the second
     * has a username give a two-element array with only the second carrying credentials.
     */
    private IceServer[] iceServersFromPresencePayload(final PresenceResponse presence) {
        final List<IceServer> iceServers = new ArrayList<>();
        for (final com.galvemex.zaltaro.manager.ds.presence.IceServer iceServer : presence.getIceServers()) {
            iceServers.add(iceServer.getUsername() == null ? new IceServer(iceServer.getURL()) : new IceServer(iceServer.getURL(), iceServer.getUsername(), iceServer.getCredential()));
        }
        return iceServers.toArray(new IceServer[iceServers.size()]);
    }

    private void join() {
        state = State.PENDING;
        connectionState = ConnectionState.New;
        app.websyncServerUrl = websyncServerUrl;
        app.setSessionId(sessionId);
        // Requires presencePayload to be a PresenceResponse; any other type throws
        // ClassCastException here.
        app.iceServers = iceServersFromPresencePayload((PresenceResponse) presencePayload);
        // Promise callbacks are posted back to the handler, so state changes stay on the handler
        // thread whatever thread App completes on.
        app.joinAsync().then((conf) -> handler.post(() -> {
            Log.i(TAG, "join() success");
            state = State.CONFERENCE_STARTED;
            update(null);
        }), (exn) -> handler.post(() -> {
            state = State.CONFERENCE_STOPPED;
            final String errorMsg = ((Exception) exn).getMessage();
            Log.e(TAG, "join() errorMsg: " + errorMsg);
            // A null exception message becomes "?". In CONFERENCE_STOPPED, update() passes this
            // error to listeners as STOPPING and then stops local media.
            update(new ZaltaRoError(errorMsg == null ? "?" : errorMsg, (Exception) exn));
        }));
    }

    /**
     * Both outcomes end in CONFERENCE_STOPPED with no error, so teardown continues to
     * stopLocalMedia() even when leaving fails.
     */
    private void leave() {
        state = State.PENDING;
        app.leaveAsync().then((conf) -> handler.post(() -> {
            Log.i(TAG, "leave() success");
            state = State.CONFERENCE_STOPPED;
            update(null);
        }), (exn) -> handler.post(() -> {
            Log.e(TAG, "leave() error: " + ((Exception) exn).getMessage());
            state = State.CONFERENCE_STOPPED;
            update(null);
        }));
    }

    private void notifyConferenceStatus(final GeneralStatus status) {
        Log.i(TAG, "notifyGeneralStatus() state: " + status.getState() + ", error: " + status.getError());
        for (final ConferenceListener listener : listeners) {
            // Every status is sent with StoppedReason.INVALID, whatever the state.
            listener.didChangeState(status, GeneralStatus.StoppedReason.INVALID);
        }
    }

    private void startAudioVideo() {
        app.setAudioMuted(muteAudioOnStart);
        // setVideoMuted returns the local video view, which listeners receive together with the
        // mute flag.
        final View localVideoView = app.setVideoMuted(muteVideoOnStart);
        for (final ConferenceListener listener : listeners) {
            listener.didMuteVideo(muteVideoOnStart, localVideoView);
            listener.didMuteAudio(muteAudioOnStart);
        }
    }

    private void startLocalMedia() {
        state = State.PENDING;
        // Sending and receiving are enabled for both audio and video before local media starts
        // rendering into videoContainer.
        app.setEnableAudioReceive(true);
        app.setEnableAudioSend(true);
        app.setEnableVideoReceive(true);
        app.setEnableVideoSend(true);
        app.startLocalMedia(videoContainer).then((conf) -> handler.post(() -> {
            Log.i(TAG, "startLocalMedia() success");
            state = State.LOCAL_MEDIA_STARTED;
            update(null);
            // Runs after update(), which has already moved to PENDING by calling join(). The
            // requested mute flags are applied and listeners then learn the audio and video state.
            startAudioVideo();
        }), (exn) -> handler.post(() -> {
            state = State.LOCAL_MEDIA_STOPPED;
            final String errorMsg = ((Exception) exn).getMessage();
            Log.e(TAG, "startLocalMedia() errorMsg: " + errorMsg);
            update(new ZaltaRoError(errorMsg == null ? "?" : errorMsg, (Exception) exn));
        }));
    }

    private void stopLocalMedia() {
        state = State.PENDING;
        // Failure is handled like success: both go to LOCAL_MEDIA_STOPPED, where update() reports
        // STOPPED and returns to IDLE.
        app.stopLocalMedia().then((conf) -> handler.post(() -> {
            Log.i(TAG, "stopLocalMedia() success");
            state = State.LOCAL_MEDIA_STOPPED;
            update(null);
        }), (exn) -> handler.post(() -> {
            Log.e(TAG, "stopLocalMedia() error: " + ((Exception) exn).getMessage());
            state = State.LOCAL_MEDIA_STOPPED;
            update(null);
        }));
    }

    // Advances the conference state machine based on the current state and connection state.
    private void update(final ZaltaRoError generalError) {
        // A normal start goes IDLE, then STARTING and startLocalMedia(), then LOCAL_MEDIA_STARTED
        // and join(), then CONFERENCE_STARTED with New (wait). A Connected report then gives
        // STARTED. PENDING and other states fall to default and change nothing.
        switch (state) {
            case IDLE:
                if (shouldBeStarted) {
                    notifyConferenceStatus(new GeneralStatus(GeneralState.STARTING, null));
                    startLocalMedia();
                }
                break;
            case LOCAL_MEDIA_STARTED:
                if (shouldBeStarted) {
                    join();
                    break;
                }
                stopLocalMedia();
                break;
            case CONFERENCE_STARTED:
                // New without shouldBeStarted falls through to leave(), as Failed and Closed do.
                // Connecting and Initializing reach default and change nothing.
                switch (connectionState) {
                    case New:
                        if (shouldBeStarted) {
                            break;
                        }
                    case Failed:
                    case Closed:
                        leave();
                        break;
                    case Failing:
                    case Closing:
                        // Failing and Closing only report STOPPING. The machine stays in
                        // CONFERENCE_STARTED until a later Failed or Closed report triggers
                        // leave().
                        notifyConferenceStatus(new GeneralStatus(GeneralState.STOPPING, generalError));
                        break;
                    case Connected:
                        if (shouldBeStarted) {
                            notifyConferenceStatus(new GeneralStatus(GeneralState.STARTED, null));
                            break;
                        }
                        leave();
                        break;
                    default:
                }
                break;
            case CONFERENCE_STOPPED:
                if (generalError != null) {
                    notifyConferenceStatus(new GeneralStatus(GeneralState.STOPPING, generalError));
                }
                stopLocalMedia();
                break;
            case LOCAL_MEDIA_STOPPED:
                // This is the last teardown step. An error from a failed local-media start reaches
                // listeners here. Clearing shouldBeStarted means a new start() is needed to run
                // again.
                notifyConferenceStatus(new GeneralStatus(GeneralState.STOPPED, generalError));
                shouldBeStarted = false;
                state = State.IDLE;
                break;
            default:
        }
    }

    @Override
    public void addListener(final ConferenceListener listener) {
        // There is no duplicate check, so a listener added twice is notified twice. Each call also
        // replaces App's connectionListener. Connection reports installed by this class therefore
        // reach update() only after at least one addListener().
        handler.post(() -> {
            Log.d(TAG, "addListener()");
            listeners.add(listener);
            app.connectionListener = (conn) -> handler.post(() -> {
                ZaltaRoError error = null;
                String errorDescriptionLabel = null;
                final fm.icelink.Error icelinkError = conn.getError();
                // An IceLink error description becomes a ZaltaRoError, with "?" when the
                // description is null. With no IceLink error, error stays null.
                if (icelinkError != null) {
                    errorDescriptionLabel = icelinkError.getDescription();
                    error = new ZaltaRoError(errorDescriptionLabel != null ? errorDescriptionLabel : "?", null);
                }
                // The assignment stores the reported state before update() reads it. The cases
                // below only log.
                switch (connectionState = conn.getState()) {
                    case New:
                        Log.i(TAG, "didChangeConnection() connectionState: New, error: " + errorDescriptionLabel);
                        break;
                    case Connected:
                        Log.i(TAG, "didChangeConnection() connectionState: Connected, error: " + errorDescriptionLabel);
                        break;
                    case Closed:
                        Log.i(TAG, "didChangeConnection() connectionState: Closed, error: " + errorDescriptionLabel);
                        break;
                    case Failed:
                        Log.e(TAG, "didChangeConnection() connectionState: Failed, error: " + errorDescriptionLabel);
                        break;
                    case Closing:
                        Log.i(TAG, "didChangeConnection() connectionState: Closing, error: " + errorDescriptionLabel);
                        break;
                    case Failing:
                        Log.e(TAG, "didChangeConnection() connectionState: Failing, error: " + errorDescriptionLabel);
                        break;
                    case Connecting:
                        Log.i(TAG, "didChangeConnection() connectionState: Connecting, error: " + errorDescriptionLabel);
                        break;
                    case Initializing:
                        Log.i(TAG, "didChangeConnection() connectionState: Initializing, error: " + errorDescriptionLabel);
                        break;
                    default:
                        Log.i(TAG, "didChangeConnection() connectionState: ?, error: " + errorDescriptionLabel);
                }
                update(error);
            });
        });
    }

    @Override
    public void muteAudio(final boolean muteAudio) {
        // Posting keeps mute changes in order with state transitions. Listeners receive the
        // requested value.
        handler.post(() -> {
            Log.i(TAG, "muteAudio() muteAudio: " + muteAudio);
            app.setAudioMuted(muteAudio);
            for (final ConferenceListener listener : listeners) {
                listener.didMuteAudio(muteAudio);
            }
        });
    }

    @Override
    public void muteRemoteAudio(final boolean muteRemoteAudio) {
        handler.post(() -> {
            Log.i(TAG, "muteRemoteAudio() muteRemoteAudio: " + muteRemoteAudio);
            app.setRemoteAudioMuted(muteRemoteAudio);
        });
    }

    @Override
    public void muteRemoteVideo(final boolean muteRemoteVideo) {}

    @Override
    public void muteVideo(final boolean muteVideo) {
        handler.post(() -> {
            Log.i(TAG, "muteVideo() muteVideo: " + muteVideo);
            final View localVideoView = app.setVideoMuted(muteVideo);
            for (final ConferenceListener listener : listeners) {
                listener.didMuteVideo(muteVideo, localVideoView);
            }
        });
    }

    @Override
    public void pauseLocalVideo() {
        handler.post(() -> {
            Log.i(TAG, "pauseLocalVideo()");
            app.pauseLocalVideo();
        });
    }

    @Override
    public void resumeLocalVideo() {
        handler.post(() -> {
            Log.i(TAG, "resumeLocalVideo()");
            app.resumeLocalVideo();
        });
    }

    @Override
    public void setSpeakerAsOutput() {
        handler.post(() -> {
            Log.i(TAG, "setSpeakerAsOutput()");
            app.setSpeakerAsOutput();
        });
    }

    @Override
    public void start(final Map<String, Object> wsc, final Object pp, final String domainId, final String nodeKey, final ViewGroup vc, final boolean muteAudio, final boolean muteVideo) {
        // The signaling URL is read on the caller's thread; the session prefix is read later, when
        // the posted task runs.
        final String webSockServer = (String) wsc.get("ESOL_SIGNALING_URL");
        handler.post(() -> {
            websyncServerUrl = webSockServer;
            final String ridSessionIdPrefix = (String) wsc.get("ESOL_SIGNALING_RID_SESSION_ID_PREFIX");
            // Drops the prefix's first character and appends nodeKey. For example, prefix "#conf-"
            // and nodeKey "42" give "conf-42". The prefix must be non-null and non-empty, or this
            // throws on the handler thread.
            sessionId = ridSessionIdPrefix.substring(1) + nodeKey;
            presencePayload = pp;
            videoContainer = vc;
            muteAudioOnStart = muteAudio;
            muteVideoOnStart = muteVideo;
            shouldBeStarted = true;
            Log.i(TAG, "start() websyncServerUrl: " + websyncServerUrl + ", sessionId: " + sessionId + ", presencePayload: " + Log.getPlaceholder(pp) + ", roomId: " + nodeKey + ", videoContainer: " + Log.getPlaceholder(vc));
            // Only from IDLE does this begin startup. While a step is PENDING, the new values are
            // just stored and used by whichever later step reads them.
            update(null);
        });
    }

    @Override
    public void stop() {
        // From CONFERENCE_STARTED with New or Connected, update() calls leave(). While PENDING,
        // the cleared flag is acted on when the pending call completes.
        handler.post(() -> {
            Log.i(TAG, "stop()");
            shouldBeStarted = false;
            update(null);
        });
    }

    @Override
    public void useNextVideoDevice() {
        handler.post(() -> {
            Log.i(TAG, "useNextVideoDevice()");
            app.useNextVideoDevice();
        });
    }
}

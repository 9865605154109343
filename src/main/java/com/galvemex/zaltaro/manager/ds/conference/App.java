/*
 * Runs one call from a process-wide singleton. startLocalMedia places the local view. joinAsync
 * subscribes to the session channel on the shared signalling client and, once subscribed, offer
 * builds a peer connection and publishes its offer there. receive applies the other side's answer
 * to that connection. leaveAsync tears the connection down and unsubscribes. View work runs on the
 * main thread through mainHandler. The enable flags, sessionId, iceServers and connectionListener
 * must be set before the calls that read them.
 */
package com.galvemex.zaltaro.manager.ds.conference;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvemex.zaltaro.common.utils.Manager.Log;
import com.galvemex.zaltaro.manager.ds.shared.WebSyncClientHolder;

import fm.SingleAction;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.Future;
import fm.icelink.IAction1;
import fm.icelink.IceServer;
import fm.icelink.Promise;
import fm.icelink.SessionDescription;
import fm.icelink.SessionDescriptionType;
import fm.websync.Client;
import fm.websync.PublishArgs;
import fm.websync.PublishFailureArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.UnsubscribeArgs;

/**
 * The call: the local media shown in the video container, and one peer connection to the care
 * professional, signalled over the shared WebSync client on the session channel "/" + sessionId. The
 * app sends the offer there and takes the answer from the other side. Connection state changes go to
 * connectionListener.
 */
public class App {
    private static final String TAG = "App";

    /**
     * The single instance created by getInstance. It keeps the application context when there is
     * one, and the caller's context otherwise.
     */
    private static App instance;

    /**
     * Appears only in the rejection message of joinAsync.
     */
    public String websyncServerUrl;
    /**
     * Handed to each new connection in offer, so set it before joinAsync.
     */
    public IceServer[] iceServers;
    /**
     * Read anew on each state change, so it can be replaced at any time. When it is null, state
     * changes are only logged.
     */
    public IAction1<Connection> connectionListener;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by each RemoteMedia that offer creates.
     */
    private final AecContext aecContext = new AecContext();

    private String sessionId;
    /**
     * The send flags are read in startLocalMedia and the receive flags in offer. Changing them
     * later does not affect media already set up.
     */
    private boolean enableAudioReceive, enableAudioSend, enableVideoReceive, enableVideoSend;
    private boolean audioMuted, videoMuted, localVideoPaused;
    private int videoDeviceIndex;

    private LayoutManager layoutManager;
    private View localView;
    private Client client;
    /**
     * Non-null only from a successful subscribe until leaveAsync. It gates getSignallingClient and
     * the unsubscribe.
     */
    private String channel;
    private Connection connection;
    private RemoteMedia remoteMedia;

    private App(Context context) {
        this.context = context;
    }

    public static synchronized App getInstance(Context context) {
        if (instance == null) {
            instance = new App(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The signalling client of the joined session, or null before joinAsync succeeded.
     */
    public Client getSignallingClient() {
        return channel != null ? client : null;
    }

    public void setEnableAudioReceive(boolean enable) {
        enableAudioReceive = enable;
    }

    public void setEnableAudioSend(boolean enable) {
        enableAudioSend = enable;
    }

    public void setEnableVideoReceive(boolean enable) {
        enableVideoReceive = enable;
    }

    public void setEnableVideoSend(boolean enable) {
        enableVideoSend = enable;
    }

    public View getLocalVideoView() {
        return localView;
    }

    /**
     * Shows the local camera view in the container. The container must be a RelativeLayout, as
     * LayoutManager places the views with RelativeLayout parameters.
     */
    public Future<Object> startLocalMedia(final ViewGroup container) {
        final Promise<Object> promise = new Promise<>();
        // The views are created on the main thread, so the future resolves after this posted block
        // has run, not when the method returns.
        mainHandler.post(() -> {
            if (container == null) {
                promise.reject(new Exception("No video container."));
                return;
            }
            layoutManager = new LayoutManager(container);
            localView = new FrameLayout(context);
            // The mute state starts from the send flags. For example, with enableVideoSend false,
            // videoMuted is true and the local view is never placed.
            audioMuted = !enableAudioSend;
            videoMuted = !enableVideoSend;
            if (enableVideoSend) {
                layoutManager.setLocalView(localView);
            }
            promise.resolve(null);
        });
        return promise;
    }

    public Future<Object> stopLocalMedia() {
        final Promise<Object> promise = new Promise<>();
        mainHandler.post(() -> {
            if (layoutManager != null) {
                layoutManager.unsetLocalView();
            }
            localView = null;
            promise.resolve(null);
        });
        return promise;
    }

    /**
     * Subscribes to the session channel and offers the connection. Resolves once the offer is sent;
     * the connection then reports its progress to connectionListener.
     */
    public Future<Object> joinAsync() {
        final Promise<Object> promise = new Promise<>();
        // Takes the shared client and never connects it itself. A missing or disconnected client
        // rejects at once.
        client = WebSyncClientHolder.getClient();
        if (client == null || !client.getIsConnected()) {
            promise.reject(new Exception("Signalling client not connected: " + websyncServerUrl));
            return promise;
        }
        if (sessionId == null) {
            promise.reject(new Exception("No session id."));
            return promise;
        }
        // For example, sessionId "abc" gives the channel "/abc". Both sides must use the same
        // session id.
        final String sessionChannel = "/" + sessionId;
        client.subscribe(new SubscribeArgs(sessionChannel) {
            {
                setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                    @Override
                    public void invoke(SubscribeSuccessArgs args) {
                        // channel is set before offer runs because offer publishes on it.
                        channel = sessionChannel;
                        mainHandler.post(() -> offer(promise));
                    }
                });
                setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                    @Override
                    public void invoke(SubscribeFailureArgs args) {
                        // Turns off the client's automatic retry, so a failed subscribe rejects
                        // the future once.
                        args.setRetry(false);
                        promise.reject(new Exception(args.getErrorMessage()));
                    }
                });
                setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                    @Override
                    public void invoke(SubscribeReceiveArgs args) {
                        // Messages this client published itself, such as its own offer, come back
                        // on the channel and are skipped here.
                        if (!args.getWasSentByMe() && args.getDataJson() != null) {
                            receive(args.getDataJson());
                        }
                    }
                });
            }
        });
        return promise;
    }

    private void offer(final Promise<Object> promise) {
        remoteMedia = new RemoteMedia(context, false, true, false, aecContext);
        remoteMedia.setAudioMuted(!enableAudioReceive);
        remoteMedia.setVideoMuted(!enableVideoReceive);
        final Connection newConnection = new Connection();
        // Captured locally so the state handler refers to this connection's media even after
        // leaveAsync clears remoteMedia.
        final RemoteMedia media = remoteMedia;
        newConnection.setIceServers(iceServers);
        // Connected adds the remote view, and Closed or Failed removes it. The listener is called
        // for every state, including ones with no view change.
        newConnection.addOnStateChange(conn -> {
            Log.i(TAG, "connection state: " + conn.getState());
            if (conn.getState() == ConnectionState.Connected && layoutManager != null) {
                layoutManager.addRemoteView(media.getId(), media.getView());
            } else if ((conn.getState() == ConnectionState.Closed || conn.getState() == ConnectionState.Failed) && layoutManager != null) {
                layoutManager.removeRemoteView(media.getId());
            }
            // Copied to a local so that a concurrent change of the field cannot null it between
            // the check and the call.
            final IAction1<Connection> listener = connectionListener;
            if (listener != null) {
                listener.invoke(conn);
            }
        });
        // Stored before the offer is created so that receive can apply an answer that arrives
        // early.
        connection = newConnection;
        // createOffer, then setLocalDescription, then publish of the offer's JSON. A rejection
        // from either async step rejects the join future.
        newConnection.createOffer().then(offer -> newConnection.setLocalDescription(offer).then(local -> {
            try {
                client.publish(new PublishArgs(channel, offer.toJson()) {
                    {
                        setOnFailure(new SingleAction<PublishFailureArgs>() {
                            @Override
                            public void invoke(PublishFailureArgs args) {
                                args.setRetry(false);
                                promise.reject(args.getException());
                            }
                        });
                    }
                });
                // Resolves once publish has been called, without waiting for the publish to be
                // confirmed.
                promise.resolve(null);
            } catch (Exception e) {
                promise.reject(e);
            }
        }, promise::reject), promise::reject);
    }

    private void receive(final String json) {
        // Only an Answer is applied; other description types are ignored. Messages that arrive
        // when there is no connection, for example after leaveAsync, are ignored as well.
        final SessionDescription description = SessionDescription.fromJson(json);
        final Connection current = connection;
        if (description != null && description.getType() == SessionDescriptionType.Answer && current != null) {
            Log.i(TAG, "receive() answer");
            current.setRemoteDescription(description);
        }
    }

    /**
     * Closes the connection and leaves the session channel.
     */
    public Future<Object> leaveAsync() {
        // Does its work synchronously and returns an already resolved future.
        final Promise<Object> promise = new Promise<>();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (remoteMedia != null) {
            remoteMedia.destroy();
            remoteMedia = null;
        }
        // The unsubscribe is skipped when the client has already disconnected. channel is still
        // cleared below, so getSignallingClient returns null afterwards.
        if (client != null && channel != null && client.getIsConnected()) {
            client.unsubscribe(new UnsubscribeArgs(channel));
        }
        channel = null;
        promise.resolve(null);
        return promise;
    }

    /**
     * Records the flag for isAudioMuted; nothing else reads it here.
     */
    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
    }

    public void setRemoteAudioMuted(boolean muted) {
        // Has no effect before offer has created the remote media or after leaveAsync.
        if (remoteMedia != null) {
            remoteMedia.setAudioMuted(muted);
        }
    }

    /**
     * Hides or shows the local view; returns it.
     */
    public View setVideoMuted(boolean muted) {
        videoMuted = muted;
        final View view = localView;
        if (view != null) {
            // The view is hidden when muted or paused. For example, muted false with
            // localVideoPaused true still gives INVISIBLE.
            mainHandler.post(() -> view.setVisibility(muted || localVideoPaused ? View.INVISIBLE : View.VISIBLE));
        }
        return view;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void pauseLocalVideo() {
        localVideoPaused = true;
        // Re-applies the current mute flag so that the visibility picks up the new paused state.
        setVideoMuted(videoMuted);
    }

    public void resumeLocalVideo() {
        localVideoPaused = false;
        setVideoMuted(videoMuted);
    }

    public void setSpeakerAsOutput() {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Switches to the next camera, front to back and round.
     */
    public void useNextVideoDevice() {
        int cameras = 1;
        try {
            final CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null) {
                // The count is at least 1, so the modulo below never divides by zero. When the
                // lookup throws, the count stays 1 and the index stays at 0.
                cameras = Math.max(1, cameraManager.getCameraIdList().length);
            }
        } catch (Exception e) {
            Log.w(TAG, "useNextVideoDevice() error: " + e.getMessage());
        }
        // With 2 cameras the index steps 0, 1, 0, and so on. The index is only recorded and
        // returned by getVideoDeviceIndex.
        videoDeviceIndex = (videoDeviceIndex + 1) % cameras;
        Log.i(TAG, "useNextVideoDevice() videoDeviceIndex: " + videoDeviceIndex);
    }

    public int getVideoDeviceIndex() {
        return videoDeviceIndex;
    }
}

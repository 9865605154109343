/*
 * Implements presence on top of a WebSync publish/subscribe client. Entering a room subscribes to
 * the room's channel plus a listener channel and a peer-info channel, leaving unsubscribes them,
 * and connection info is published to the peer-info channel. Each PresenceManager method posts its
 * work to one private HandlerThread, so callers' requests run in call order on that thread;
 * callbacks for received data, publish results and connect success are posted back there too.
 * State changes reach registered PresenceListener objects as GeneralStatus for the connection and
 * PresenceRoomStatus for rooms. start() must run before the room methods, since it stores the
 * channel name prefix and creates or connects the client kept in WebSyncClientHolder; stop()
 * disconnects it and clears the holder.
 */
package com.galvemex.zaltaro.manager.ds.presence;

import static com.galvemex.zaltaro.common.utils.Manager.Log;

import android.os.Handler;
import android.os.HandlerThread;

import com.galvemex.zaltaro.common.dto.ConnectionInfo;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.dto.PresenceRoomStatus;
import com.galvemex.zaltaro.common.dto.PresenceRoomStatus.PresenceRoomState;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.manager.ds.shared.WebSyncClientHolder;
import com.galvemex.zaltaro.manager.presence.PresenceListener;
import com.galvemex.zaltaro.manager.presence.PresenceManager;

import fm.NullableBoolean;
import fm.SingleAction;
import fm.websync.Client;
import fm.websync.ConnectArgs;
import fm.websync.ConnectFailureArgs;
import fm.websync.ConnectSuccessArgs;
import fm.websync.DisconnectArgs;
import fm.websync.DisconnectCompleteArgs;
import fm.websync.PublishArgs;
import fm.websync.PublishFailureArgs;
import fm.websync.PublishSuccessArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.UnsubscribeArgs;
import fm.websync.UnsubscribeFailureArgs;
import fm.websync.UnsubscribeSuccessArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresenceManagerDS implements PresenceManager {

    private static final String TAG = PresenceManagerDS.class.getSimpleName();

    /**
     * Bound to the looper of the thread started in the constructor; posting every public call here
     * keeps the calls in order and off the caller's thread.
     */
    private final Handler handler;

    /**
     * Both this and url are read from the start() parameters and only used there to build the
     * connect URL and its log line.
     */
    private String instanceId;

    private String url;

    /**
     * Changed only through addListener(), which posts the add to the handler thread; the notify
     * methods walk it in registration order, and a listener added twice is called twice.
     */
    private final List<PresenceListener> listeners;

    /**
     * Latest connection-info JSON waiting to be published; a newer sendConnectionInfo() overwrites
     * it, so only the most recent unsent payload survives. Null means nothing is waiting.
     */
    private String currentJsonConnectionInformation;

    /**
     * Room id that the waiting payload in currentJsonConnectionInformation was sent for.
     */
    private String currentConnectionInformationRoomId;

    /**
     * JSON currently in flight to the server; while it is non-null, publishConnectionInfo() does
     * nothing, which limits the manager to one publish at a time. It is cleared when the publish
     * succeeds, fails or throws.
     */
    private String pendingJsonConnectionInformation;

    /**
     * Read from the start() parameters; it is null until start() has run, and the channel name
     * builders then receive a null prefix.
     */
    private String ridChannelNamePrefix;

    /**
     * Construction starts a live looper thread named after the class, so each instance owns its
     * own worker thread.
     */
    public PresenceManagerDS() {
        final HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        this.listeners = new ArrayList<>();
    }

    /**
     * Reads the static holder on every call instead of caching, so a client created by start() or
     * cleared to null by stop() is seen at once.
     */
    private Client client() {
        return WebSyncClientHolder.getClient();
    }

    /**
     * Returns the prefix saved by start(); every channel name this class builds goes through it.
     */
    private String evaluateChannelNamePrefix() {
        return ridChannelNamePrefix;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Calls each listener synchronously on the current thread; a listener that throws stops the
     * loop, leaving later listeners unnotified.
     */
    private void notifyPresenceRoomStatus(final PresenceRoomStatus status) {
        for (final PresenceListener presenceListener : this.listeners) {
            presenceListener.didChangeRoomState(status);
        }
    }

    /**
     * Same loop as notifyPresenceRoomStatus(), but for connection-wide GeneralStatus changes.
     */
    private void notifyPresenceStatus(final GeneralStatus status) {
        for (final PresenceListener presenceListener : this.listeners) {
            presenceListener.didChangeState(status);
        }
    }

    /**
     * Sends at most one payload at a time, and each time the latest one: the waiting JSON moves
     * into the in-flight slot, is published to the room's peer-info channel, and the completion
     * callback calls this method again to drain anything that arrived meanwhile. Example: A is
     * sent for room r, then B and C arrive while A is in flight; B is overwritten by C, and after
     * A completes only C is published.
     */
    private void publishConnectionInfo(final String roomId) {
        // A publish is already in flight; its completion callback will pick up the waiting
        // payload, so returning here keeps publishes strictly one after another.
        if (this.pendingJsonConnectionInformation != null) {
            return;
        }
        // Nothing is waiting, which is what ends the drain loop started from the callbacks.
        if (this.currentJsonConnectionInformation == null) {
            return;
        }

        // Emptying the waiting slot before publishing means a payload that fails is dropped rather
        // than resent; only a newer sendConnectionInfo() value gets published later.
        this.pendingJsonConnectionInformation = this.currentJsonConnectionInformation;
        this.currentJsonConnectionInformation = null;

        try {
            final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(evaluateChannelNamePrefix(), roomId);
            Log.i(TAG, "publishConnectionInfo() channelName: " + channelName);

            final PublishArgs publishArgs = new PublishArgs(channelName, this.pendingJsonConnectionInformation) {
                {
                    // Asynchronous publish, so the handler thread is not held up; results arrive
                    // through the callbacks below.
                    setSynchronous(new NullableBoolean(false));
                    setOnFailure(new SingleAction<PublishFailureArgs>() {
                        @Override
                        public void invoke(final PublishFailureArgs args) {
                            // Turns off the client's own retry; the failed payload is discarded
                            // and the loop goes on with whatever is waiting.
                            args.setRetry(false);
                            // Posted back to the handler thread so the two payload slots are only
                            // changed there.
                            handler.post(() -> {
                                Log.e(PresenceManagerDS.getTag(), "publishConnectionInfo() channelName: " + channelName + ", error: " + args.getException());
                                pendingJsonConnectionInformation = null;
                                // Uses the stored room id rather than the captured roomId, because
                                // the waiting payload may have been sent for a different room than
                                // the one just published.
                                publishConnectionInfo(currentConnectionInformationRoomId);
                            });
                        }
                    });
                    setOnSuccess(new SingleAction<PublishSuccessArgs>() {
                        @Override
                        public void invoke(final PublishSuccessArgs args) {
                            handler.post(() -> {
                                Log.i(
                                        PresenceManagerDS.getTag(),
                                        "publishConnectionInfo() channelName: " + channelName + ", info: "
                                                + pendingJsonConnectionInformation);
                                pendingJsonConnectionInformation = null;
                                publishConnectionInfo(currentConnectionInformationRoomId);
                            });
                        }
                    });
                }
            };

            client().publish(publishArgs);
        } catch (final Exception e) {
            // A synchronous throw, for example from building the channel name or from a null
            // client, frees the in-flight slot so the next sendConnectionInfo() can publish; the
            // payload that was moved out is lost.
            Log.e(TAG, "publishConnectionInfo() error: " + e.getMessage());
            pendingJsonConnectionInformation = null;
        }
    }

    /**
     * Subscribes to the room's listener channel; received messages from others are only logged,
     * and a failure is logged without retry and without telling listeners. Called from enterRoom()
     * on the handler thread.
     */
    private void startListenToRoomEvents(final String roomId, final String channelNamePrefix) {
        final String channelName = WebSyncClientHolder.buildListenerChannelName(channelNamePrefix, roomId);
        Log.i(TAG, "startListenToRoomEvents() channelName: " + channelName);

        try {
            final SubscribeArgs subscribeArgs = new SubscribeArgs(channelName) {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(final SubscribeSuccessArgs args) {
                            Log.i(PresenceManagerDS.getTag(), "startListenToRoomEvents() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(final SubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Log.e(PresenceManagerDS.getTag(), "startListenToRoomEvents() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (final Exception e) {
                                Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                            }
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(final SubscribeReceiveArgs args) {
                            handler.post(() -> {
                                try {
                                    // Skips messages flagged as sent by this client.
                                    if (!args.getWasSentByMe()) {
                                        Log.i(PresenceManagerDS.getTag(), "startListenToRoomEvents() channelName: " + args.getChannel() + " data: "
                                                + args.getDataJson());
                                    }
                                } catch (final Exception e) {
                                    Log.e(PresenceManagerDS.getTag(), "startListenToRoomEvents() channelName: " + args.getChannel() + ", error: "
                                            + e.getMessage());
                                }
                            });
                        }
                    });
                }
            };

            client().subscribe(subscribeArgs);
        } catch (final Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Subscribes to the peer-info channel, the same channel publishConnectionInfo() writes to, so
     * peers' connection info arrives here; it is only logged and not passed to listeners.
     */
    private void startPeerInfoChannel(final String roomId, final String channelNamePrefix) {
        final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(channelNamePrefix, roomId);
        Log.i(TAG, "startPeerInfoChannel() channelName: " + channelName);

        try {
            final SubscribeArgs subscribeArgs = new SubscribeArgs(channelName) {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(final SubscribeSuccessArgs args) {
                            Log.i(PresenceManagerDS.getTag(), "startPeerInfoChannel() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(final SubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Log.e(PresenceManagerDS.getTag(), "startPeerInfoChannel() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (final Exception e) {
                                Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                            }
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(final SubscribeReceiveArgs args) {
                            handler.post(() -> {
                                try {
                                    if (!args.getWasSentByMe()) {
                                        Log.i(PresenceManagerDS.getTag(), "startPeerInfoChannel() channelName:" + args.getChannel() + " data: " + args.getDataJson());
                                    }
                                } catch (final Exception e) {
                                    Log.e(PresenceManagerDS.getTag(), "startPeerInfoChannel() channelName: " + args.getChannel() + ", error: " + e.getMessage());
                                }
                            });
                        }
                    });
                }
            };

            client().subscribe(subscribeArgs);
        } catch (final Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Unsubscribes from the listener channel opened by startListenToRoomEvents(). The early return
     * when there is no client or no client id makes calls before start() or after stop() do
     * nothing.
     */
    private void stopListenToRoomEvents(final String roomId, final String channelNamePrefix) {
        if (client() == null || client().getClientId() == null) {
            return;
        }

        final String channelName = WebSyncClientHolder.buildListenerChannelName(channelNamePrefix, roomId);
        Log.i(TAG, "stopListenToRoomEvents() channelName: " + channelName);

        try {
            final UnsubscribeArgs unsubscribeArgs = new UnsubscribeArgs(channelName) {
                {
                    // Requested as synchronous, unlike the asynchronous connection-info publish.
                    setSynchronous(NullableBoolean.trueValue());
                    setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                        @Override
                        public void invoke(final UnsubscribeSuccessArgs args) {
                            Log.i(PresenceManagerDS.getTag(), "stopListenToRoomEvents() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                        @Override
                        public void invoke(final UnsubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Log.e(PresenceManagerDS.getTag(), "stopListenToRoomEvents() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (final Exception e) {
                                Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            };
            client().unsubscribe(unsubscribeArgs);
        } catch (final Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Mirror of stopListenToRoomEvents() for the peer-info channel, with the same early return.
     */
    private void stopPeerInfoChannel(final String roomId, final String channelNamePrefix) {
        if (client() == null || client().getClientId() == null) {
            return;
        }

        final String channelName = WebSyncClientHolder.buildPeerInfoChannelName(channelNamePrefix, roomId);
        Log.i(TAG, "stopPeerInfoChannel() channelName: " + channelName);

        try {
            final UnsubscribeArgs unsubscribeArgs = new UnsubscribeArgs(channelName) {
                {
                    setSynchronous(NullableBoolean.trueValue());
                    setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                        @Override
                        public void invoke(final UnsubscribeSuccessArgs args) {
                            Log.i(PresenceManagerDS.getTag(), "stopPeerInfoChannel() channelName: " + channelName + ", success");
                        }
                    });

                    setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                        @Override
                        public void invoke(final UnsubscribeFailureArgs args) {
                            args.setRetry(false);
                            try {
                                Log.e(PresenceManagerDS.getTag(), "stopPeerInfoChannel() channelName: " + channelName + ", error: " + args.getErrorMessage());
                            } catch (final Exception e) {
                                Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            };

            client().unsubscribe(unsubscribeArgs);
        } catch (final Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void addListener(final PresenceListener listener) {
        // Adding on the handler thread queues the registration behind calls posted earlier, so a
        // listener added before enterRoom() sees that room's ENTERING event.
        handler.post(() -> this.listeners.add(listener));
    }

    @Override
    public void enterRoom(final String roomId) {
        // Enters the room with three subscriptions: the room channel, whose callbacks drive the
        // ENTERED and LEFT statuses, then the listener and peer-info channels.
        handler.post(() -> {
            Log.i(TAG, "enterRoom() roomId: " + roomId);

            // Reported before the subscribe call. The second argument is false, as in every status
            // this manager raises for its own actions; statuses built from received data pass
            // true.
            notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.ENTERING, null, null, null, null));

            final String channelName = WebSyncClientHolder.buildChannelName(evaluateChannelNamePrefix(), roomId);

            try {
                Log.i(TAG, "enterRoom() channelName: " + channelName);
                client().subscribe(new SubscribeArgs(channelName) {
                    {
                        setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                            @Override
                            public void invoke(final SubscribeSuccessArgs subscribeSuccessArgs) {
                                Log.i(PresenceManagerDS.getTag(), "enterRoom() channelName: " + channelName + ", success");
                                // Notifies directly, without posting to handler, unlike the
                                // receive callback below.
                                notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.ENTERED, null, null, null, null));
                            }
                        });

                        setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                            @Override
                            public void invoke(final SubscribeFailureArgs args) {
                                // No retry; the failed entry is reported as LEFT, carrying the
                                // server's error message.
                                args.setRetry(false);
                                try {
                                    Log.i(PresenceManagerDS.getTag(), "enterRoom() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                    notifyPresenceRoomStatus(new PresenceRoomStatus(
                                            roomId,
                                            false,
                                            PresenceRoomState.LEFT,
                                            null,
                                            null,
                                            null,
                                            new ZaltaRoError(args.getErrorMessage())));
                                } catch (final Exception e) {
                                    Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                                }
                            }
                        });

                        setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                            @Override
                            public void invoke(final SubscribeReceiveArgs args) {
                                handler.post(() -> {
                                    try {
                                        // Statuses are raised only for other clients' messages, so
                                        // this client's own presence data never reaches listeners
                                        // from here.
                                        if (!args.getWasSentByMe()) {
                                            Log.i(PresenceManagerDS.getTag(),
                                                    "enterRoom() channelName: " + args.getChannel() + ", data: "
                                                            + Log.getPlaceholder(args.getDataJson()));
                                            final PresenceRoomStatus status;
                                            // Non-null data is a presence payload and becomes
                                            // ENTERED with the parsed response and a flat map of
                                            // five fields; a message with null data is reported as
                                            // LEFT.
                                            if (null != args.getDataJson()) {
                                                final PresenceResponse presenceResponse = PresenceResponse.fromString(args.getDataJson());
                                                final HashMap<String, String> map = new HashMap<>();
                                                map.put("PRESENCE_INFO_SESSION_ID", presenceResponse.getSessionId());
                                                map.put("PRESENCE_INFO_FIRST_NAME", presenceResponse.getFirstName());
                                                map.put("PRESENCE_INFO_LAST_NAME", presenceResponse.getLastName());
                                                map.put("PRESENCE_INFO_IMAGE_URL", presenceResponse.getImageUrl());
                                                // Any exception while parsing or building the map is
                                                // caught below and only logged, so that message
                                                // produces no status.
                                                map.put("PRESENCE_INFO_IS_ANONYMOUS", presenceResponse.getAnonymous().toString());
                                                status = new PresenceRoomStatus(
                                                        roomId,
                                                        true,
                                                        PresenceRoomState.ENTERED,
                                                        null,
                                                        presenceResponse,
                                                        map,
                                                        null);
                                            } else {
                                                status = new PresenceRoomStatus(roomId, true, PresenceRoomState.LEFT, null, null, null, null);
                                            }
                                            notifyPresenceRoomStatus(status);
                                        }
                                    } catch (final Exception e) {
                                        Log.e(PresenceManagerDS.getTag(), "enterRoom() channelName: " + args.getChannel() + ", error: " + e.getMessage());
                                    }
                                });
                            }
                        });
                    }
                });
            } catch (final Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }

            // Started right after the room subscribe call without waiting for its result, and even
            // when that call threw.
            startListenToRoomEvents(roomId, evaluateChannelNamePrefix());
            startPeerInfoChannel(roomId, evaluateChannelNamePrefix());
        });
    }

    @Override
    public void leaveRoom(final String roomId) {
        handler.post(() -> {
            Log.i(TAG, "leaveRoom() roomId: " + roomId);

            // LEAVING is reported first in every case, even when there is no client and the method
            // returns below.
            notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEAVING, null, null, null, null));

            // The listener and peer-info channels are dropped first, each with its own client
            // check, before the room channel.
            stopListenToRoomEvents(roomId, evaluateChannelNamePrefix());
            stopPeerInfoChannel(roomId, evaluateChannelNamePrefix());

            // Without a client or client id the room channel is not unsubscribed and no LEFT
            // status follows the LEAVING above.
            if (client() == null || client().getClientId() == null) {
                return;
            }

            final String channelName = WebSyncClientHolder.buildChannelName(evaluateChannelNamePrefix(), roomId);
            Log.i(TAG, "leaveRoom() channelName: " + channelName);

            try {
                client().unsubscribe(new UnsubscribeArgs(channelName) {
                    {
                        setSynchronous(NullableBoolean.trueValue());
                        setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                            @Override
                            public void invoke(final UnsubscribeSuccessArgs args) {
                                Log.i(PresenceManagerDS.getTag(), "leaveRoom() channelName: " + channelName + ", success");
                                // Reports LEFT directly in the callback, not through handler.
                                notifyPresenceRoomStatus(new PresenceRoomStatus(roomId, false, PresenceRoomState.LEFT, null, null, null, null));
                            }
                        });

                        setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                            @Override
                            public void invoke(final UnsubscribeFailureArgs args) {
                                // A failed unsubscribe is still reported as LEFT, with the error
                                // attached, so either answer from the client ends in LEFT.
                                args.setRetry(false);
                                try {
                                    Log.e(PresenceManagerDS.getTag(), "leaveRoom() channelName: " + channelName + ", error: " + args.getErrorMessage());
                                    notifyPresenceRoomStatus(new PresenceRoomStatus(
                                            roomId,
                                            false,
                                            PresenceRoomState.LEFT,
                                            null,
                                            null,
                                            null,
                                            new ZaltaRoError(args.getErrorMessage())));
                                } catch (final Exception e) {
                                    Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                                }
                            }
                        });
                    }
                });
            } catch (final Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        });
    }

    @Override
    public void sendConnectionInfo(final ConnectionInfo info, final String roomId) {
        // Serialized on the caller's thread before posting, so later changes to info do not affect
        // this send; a null info throws here to the caller rather than on the handler thread.
        final String json = info.toString();
        handler.post(() -> {
            Log.i(TAG, "sendConnectionInfo(): info: " + json + ", roomId: " + roomId);
            // Overwrites any payload still waiting together with its room id, so the room id
            // matches the payload it belongs to.
            this.currentJsonConnectionInformation = json;
            this.currentConnectionInformationRoomId = roomId;
            publishConnectionInfo(roomId);
        });
    }

    @Override
    public void start(final Map<String, Object> parameters, final String authenticationToken) {
        handler.post(() -> {
            Log.i(TAG, "start() authenticationToken: " + Log.getPlaceholder(authenticationToken) + ", parameters: " + Log.getPlaceholder(parameters));

            try {

                // Reported inside the try, so an exception from reading parameters leaves
                // listeners with only STARTING.
                notifyPresenceStatus(new GeneralStatus(GeneralState.STARTING, null));

                // Values are cast to String; a missing key gives null, which String.format below
                // writes as the text null, and a non-String value throws ClassCastException into
                // the catch.
                url = (String) parameters.get("ESOL_SIGNALING_URL");
                instanceId = (String) parameters.get("DSM_PARAM_PRESENCE_INSTANCE_ID_KEY");
                //noinspection SpellCheckingInspection
                ridChannelNamePrefix = (String) parameters.get("ESOL_SIGNALING_RID_CHANNEL_NAME_PREFIX");
                final String connectUrl = String.format("%s?access_token=%s&instance_id=%s", url, authenticationToken, instanceId);

                // An existing client in the holder is reused as is, so the URL built above only
                // takes effect for a newly created client, such as one made after stop() cleared
                // the holder.
                if (client() == null) {
                    WebSyncClientHolder.setClient(new Client(connectUrl));
                }

                // Connecting only when not already connected lets start() be called again without
                // reconnecting; in that case no STARTED status is raised.
                if (!client().getIsConnected()) {
                    Log.i(TAG, "start() url: " + url + ", instanceId: " + instanceId);
                    client().connect(new ConnectArgs() {
                        {
                            setSynchronous(NullableBoolean.trueValue());
                            setOnSuccess(new SingleAction<ConnectSuccessArgs>() {
                                @Override
                                public void invoke(final ConnectSuccessArgs args) {
                                    // STARTED is posted to the handler thread, while the failure
                                    // path below notifies directly.
                                    handler.post(() -> {
                                            Log.i(PresenceManagerDS.getTag(), "start() success");
                                            notifyPresenceStatus(new GeneralStatus(GeneralState.STARTED, null));
                                    });
                                }
                            });

                            setOnFailure(new SingleAction<ConnectFailureArgs>() {
                                @Override
                                public void invoke(final ConnectFailureArgs args) {
                                    // No automatic reconnect; the failure is reported as STOPPING
                                    // with the server error, and no STOPPED follows from this
                                    // path.
                                    args.setRetry(false);
                                    try {
                                        Log.e(PresenceManagerDS.getTag(), "start() error: " + args.getErrorMessage());
                                        notifyPresenceStatus(new GeneralStatus(GeneralState.STOPPING, new ZaltaRoError(args.getErrorMessage())));
                                    } catch (final Exception e) {
                                        Log.e(PresenceManagerDS.getTag(), Log.getStackTraceString(e));
                                    }
                                }
                            });
                        }
                    });
                }

            } catch (final Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        });
    }

    @Override
    public void stop() {
        handler.post(() -> {
            Log.i(TAG, "stop()");
            notifyPresenceStatus(new GeneralStatus(GeneralState.STOPPING, null));
            // With no client, listeners get STOPPING and then STOPPED and nothing else happens.
            if (client() != null) {
                try {
                    client().disconnect(new DisconnectArgs() {
                        {
                            setSynchronous(NullableBoolean.trueValue());
                            setOnComplete(new SingleAction<DisconnectCompleteArgs>() {
                                @Override
                                public void invoke(final DisconnectCompleteArgs args) {
                                    Log.i(PresenceManagerDS.getTag(), "stop() success");
                                }
                            });
                        }
                    });

                    // Clearing the holder right after the disconnect call makes the next start()
                    // build a new client from its new parameters and token.
                    WebSyncClientHolder.setClient(null);
                } catch (final Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    // On an exception the holder is not cleared, and listeners get this STOPPED
                    // with the error followed by the plain STOPPED below.
                    notifyPresenceStatus(new GeneralStatus(GeneralState.STOPPED, new ZaltaRoError(e)));
                }
            }
            // Reached in each path after the disconnect call returns, not from the completion
            // callback.
            notifyPresenceStatus(new GeneralStatus(GeneralState.STOPPED, null));
        });
    }
}

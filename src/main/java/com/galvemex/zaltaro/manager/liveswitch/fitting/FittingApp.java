/*
 * Opens, closes and writes the session data channels behind LiveSwitchTransport. A transport calls
 * openDataChannel from open(), and the outcome comes back through setChannel and didOpen. Each
 * received message goes to didReceive. The transport keeps the client and channel name and passes
 * them back to send and closeDataChannel, so the only state held here is the enabled flag and the
 * App.
 */
package com.galvemex.zaltaro.manager.liveswitch.fitting;

import android.util.Base64;

import com.galvemex.zaltaro.manager.ds.conference.App;
import com.galvemex.zaltaro.manager.liveswitch.report.FittingSessionReportingFacility;

import fm.SingleAction;
import fm.websync.Client;
import fm.websync.PublishArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.UnsubscribeArgs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data channels of the call's session, by label: each is the session channel "/" + sessionId +
 * "/" + label on the signalling client, with the bytes sent base64 in {"data": ...}. A channel only
 * opens while data streaming is enabled and the call has joined its session.
 */
public class FittingApp {
    private final App app;
    private final FittingSessionReportingFacility reportingFacility;
    /**
     * Starts false; until setDataStreamEnabled(true) is called, every open fails at once with
     * didOpen(false, ...).
     */
    private boolean dataStreamEnabled;

    public FittingApp(App app, FittingSessionReportingFacility reportingFacility) {
        this.app = app;
        this.reportingFacility = reportingFacility;
    }

    public void setDataStreamEnabled(boolean dataStreamEnabled) {
        this.dataStreamEnabled = dataStreamEnabled;
    }

    private String channelName(String sessionId, String label) {
        return "/" + sessionId + "/" + label;
    }

    /**
     * Subscribes the transport's channel; the transport is told the result through didOpen.
     */
    void openDataChannel(final LiveSwitchTransport transport) {
        final Client client = app.getSignallingClient();
        final String sessionId = app.getSessionId();
        // The client and session id are read from App at each open. If either is null, or
        // streaming is off, the transport fails on the caller's thread without any subscribe.
        if (!dataStreamEnabled || client == null || sessionId == null) {
            transport.didOpen(false, "Data channel not available, dataStreamEnabled: " + dataStreamEnabled + ", session: " + sessionId);
            return;
        }
        client.subscribe(new SubscribeArgs(channelName(sessionId, transport.getLabel())) {
            {
                setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                    @Override
                    public void invoke(SubscribeSuccessArgs args) {
                        // setChannel runs before didOpen so that, once open is true, a send
                        // already finds the client and channel. For example, sessionId "s1" and
                        // label "ctl" give "/s1/ctl".
                        transport.setChannel(client, channelName(sessionId, transport.getLabel()));
                        if (reportingFacility != null) {
                            reportingFacility.logParticipantEventStarted(sessionId);
                        }
                        transport.didOpen(true, null);
                    }
                });
                setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                    @Override
                    public void invoke(SubscribeFailureArgs args) {
                        // Retry is switched off, so the failure is final and is reported once
                        // through didOpen(false, message).
                        args.setRetry(false);
                        transport.didOpen(false, args.getErrorMessage());
                    }
                });
                setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                    @Override
                    public void invoke(SubscribeReceiveArgs args) {
                        // The client's own publishes are skipped. A payload that is not JSON, has
                        // no "data" field or is not valid base64 becomes didReceive(null), which
                        // ends the transport's stream.
                        if (!args.getWasSentByMe() && args.getDataJson() != null) {
                            try {
                                transport.didReceive(Base64.decode(new JSONObject(args.getDataJson()).getString("data"), Base64.NO_WRAP));
                            } catch (JSONException | IllegalArgumentException e) {
                                transport.didReceive(null);
                            }
                        }
                    }
                });
            }
        });
    }

    void closeDataChannel(final LiveSwitchTransport transport, final Client client, final String channel) {
        // Unsubscribes only while the client is connected; otherwise nothing is sent and no stop
        // is reported. The stop event uses the App's current session id.
        if (client != null && channel != null && client.getIsConnected()) {
            client.unsubscribe(new UnsubscribeArgs(channel));
            if (reportingFacility != null) {
                reportingFacility.logParticipantEventStopped(app.getSessionId());
            }
        }
    }

    void send(final Client client, final String channel, final byte[] data) throws JSONException {
        // Bytes are encoded as base64 without line breaks inside {"data": ...}, the form onReceive
        // decodes. A JSON error propagates to LiveSwitchTransport.send, which wraps it.
        client.publish(new PublishArgs(channel, new JSONObject().put("data", Base64.encodeToString(data, Base64.NO_WRAP)).toString()));
    }
}

package com.galvemex.zaltaro.manager.ds.shared;

import fm.websync.Client;

/**
 * The one WebSync client shared by presence, the conference signalling and the fitting data
 * channels, and the channel names built from a rendezvous room id.
 */
public final class WebSyncClientHolder {

    private static Client client;

    private WebSyncClientHolder() {
    }

    public static synchronized Client getClient() {
        return client;
    }

    public static synchronized void setClient(Client newClient) {
        client = newClient;
    }

    /**
     * The room channel, e.g. prefix "/rid/" and room "r1" give "/rid/r1".
     */
    public static String buildChannelName(String prefix, String roomId) {
        return prefix + roomId;
    }

    /**
     * The room's event channel, "/rid/r1/listener" for the example above.
     */
    public static String buildListenerChannelName(String prefix, String roomId) {
        return buildChannelName(prefix, roomId) + "/listener";
    }

    /**
     * The channel the peer info (connection information) goes to, "/rid/r1/peerinfo".
     */
    public static String buildPeerInfoChannelName(String prefix, String roomId) {
        return buildChannelName(prefix, roomId) + "/peerinfo";
    }
}

// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

/** One message published on a subscribed channel. */
public class SubscribeReceiveArgs {
    private final String channel;
    private final String dataJson;
    private final boolean wasSentByMe;

    SubscribeReceiveArgs(String channel, String dataJson, boolean wasSentByMe) {
        this.channel = channel;
        this.dataJson = dataJson;
        this.wasSentByMe = wasSentByMe;
    }

    public String getChannel() {
        return channel;
    }

    /** The published JSON text, or null when the publisher sent no data. */
    public String getDataJson() {
        return dataJson;
    }

    public boolean getWasSentByMe() {
        return wasSentByMe;
    }
}

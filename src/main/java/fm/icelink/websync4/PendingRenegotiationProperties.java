/*
 * Groups what a pending renegotiation needs: the promise for the local session description, the
 * WebSync client and the channel to use. The constructor sets all three once. The setters are
 * private, so outside code can only read these values after construction.
 */
package fm.icelink.websync4;

import fm.icelink.Promise;
import fm.icelink.SessionDescription;

import messaging.WebSyncClient;

public class PendingRenegotiationProperties
{
    private Promise<SessionDescription> __pendingPromise;
    private WebSyncClient __client;
    private String __channel;

    public PendingRenegotiationProperties(Promise<SessionDescription> localDescriptionPromise, WebSyncClient client, String channel)
    {
        setPendingPromise(localDescriptionPromise);
        setClient(client);
        setChannel(channel);
    }

    public String getChannel()
    {
        return __channel;
    }

    private void setChannel(String value)
    {
        __channel = value;
    }

    public WebSyncClient getClient()
    {
        return __client;
    }

    private void setClient(WebSyncClient value)
    {
        __client = value;
    }

    public Promise<SessionDescription> getPendingPromise()
    {
        return __pendingPromise;
    }

    private void setPendingPromise(Promise<SessionDescription> value)
    {
        __pendingPromise = value;
    }
}

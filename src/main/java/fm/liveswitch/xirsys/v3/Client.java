/*
 * Fetches ICE server lists from a TURN credential service over HTTP and turns them into library
 * IceServer objects. getIceServers creates a promise and hands it to doGetIceServers, which sends
 * an authenticated PUT to the endpoint joined with the channel and settles that promise from the
 * response callback. The reply text is parsed as a TurnResponse, whose status picks between
 * rejecting and parsing its raw value as TurnResponseData. The static default endpoint is shared
 * by all instances, but each constructor copies it, so a later setDefaultEndpoint affects only
 * clients built afterwards.
 */
package fm.liveswitch.xirsys.v3;

import fm.liveswitch.Base64;
import fm.liveswitch.Future;
import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.HttpMethod;
import fm.liveswitch.HttpRequestArgs;
import fm.liveswitch.HttpResponseArgs;
import fm.liveswitch.HttpTransferFactory;
import fm.liveswitch.IAction1;
import fm.liveswitch.JsonSerializer;
import fm.liveswitch.Promise;
import fm.liveswitch.StringExtensions;
import fm.liveswitch.Utf8;

import java.util.ArrayList;

public class Client {
    /**
     * Shared by every Client; read only by the constructor, which copies it into the instance
     * endpoint.
     */
    private static String __defaultEndpoint = "https://global.xirsys.net/_turn";

    private String _channel;
    private String _endpoint;
    private String _ident;
    private String _secret;
    private boolean _secure;

    public Client(String ident, String secret, String channel) {
        this(ident, secret, channel, true);
    }

    /**
     * The endpoint is taken from the default as it stands now; setEndpoint can override it per
     * instance afterwards.
     */
    public Client(String ident, String secret, String channel, boolean secure) {
        setIdent(ident);
        setSecret(secret);
        setChannel(channel);
        setSecure(secure);
        setEndpoint(Client.getDefaultEndpoint());
    }

    private void doGetIceServers(final Promise<fm.liveswitch.IceServer[]> promise) {
        // One trailing slash is dropped before joining, so an endpoint ending in "/_turn/" with
        // channel "room" gives ".../_turn/room" rather than a double slash.
        String url = StringExtensions.format("{0}/{1}", getEndpoint().endsWith("/") ? StringExtensions.substring(getEndpoint(), 0, StringExtensions.getLength(getEndpoint()) - 1) : getEndpoint(), getChannel());

        HttpRequestArgs httpRequestArgs = new HttpRequestArgs();
        httpRequestArgs.setMethod(HttpMethod.Put);
        httpRequestArgs.setUrl(url);
        // Basic authentication over the UTF-8 bytes of "ident:secret"; for ident "a" and secret
        // "b" the header is "Basic YTpi".
        HashMapExtensions.set(HashMapExtensions.getItem(httpRequestArgs.getHeaders()), "Authorization", StringExtensions.format("Basic {0}", Base64.encode(Utf8.encode(StringExtensions.format("{0}:{1}", getIdent(), getSecret())))));
        HttpTransferFactory.getHttpTransfer().sendTextAsync(httpRequestArgs, new IAction1<HttpResponseArgs>() {
            @Override
            public void invoke(HttpResponseArgs httpResponseArgs) {
                TurnResponse response = TurnResponse.fromJson(httpResponseArgs.getTextContent());
                // fromJson yields null when the reply text does not parse as an object, so this
                // branch covers unreadable bodies.
                if (response == null) {
                    promise.reject(new Exception("XirSys: null response"));
                } else if (!Global.equals(response.getStatus(), TurnResponseStatus.getOK())) {
                    // On a non-OK status the value is read as a JSON string, so a plain error
                    // message from the service ends up in the rejection text.
                    promise.reject(new Exception(StringExtensions.format("XirSys: {0} {1}", response.getStatus(), JsonSerializer.deserializeString(response.getValueJson()))));
                } else {
                    TurnResponseData data = TurnResponseData.fromJson(response.getValueJson());
                    // The value is parsed only after the status check, since its shape differs
                    // between success and error replies.
                    if (data != null) {
                        ArrayList<fm.liveswitch.IceServer> iceServers = new ArrayList<fm.liveswitch.IceServer>();
                        for (IceServer iceServer : data.getIceServers()) {
                            // An entry lacking either a username or a credential becomes a
                            // URL-only server; both must be present for the credentialed form.
                            iceServers.add((iceServer.getUsername() == null || iceServer.getCredential() == null) ? new fm.liveswitch.IceServer(iceServer.getUrl()) : new fm.liveswitch.IceServer(iceServer.getUrl(), iceServer.getUsername(), iceServer.getCredential()));
                        }
                        promise.resolve(iceServers.toArray(new fm.liveswitch.IceServer[0]));
                    } else {
                        promise.reject(new Exception(StringExtensions.format("XirSys: invalid value ({0})", response.getValueJson())));
                    }
                }
            }
        });
    }

    public static String getDefaultEndpoint() {
        return __defaultEndpoint;
    }

    public static void setDefaultEndpoint(String value) {
        __defaultEndpoint = value;
    }

    public String getChannel() {
        return _channel;
    }

    public String getEndpoint() {
        return _endpoint;
    }

    /**
     * Returns at once with a pending future; it resolves or rejects only when the HTTP callback
     * runs.
     */
    public Future<fm.liveswitch.IceServer[]> getIceServers() {
        Promise<fm.liveswitch.IceServer[]> promise = new Promise<fm.liveswitch.IceServer[]>();

        doGetIceServers(promise);

        return promise;
    }

    public String getIdent() {
        return _ident;
    }

    public String getSecret() {
        return _secret;
    }

    public boolean getSecure() {
        return _secure;
    }

    public void setChannel(String value) {
        _channel = value;
    }

    public void setEndpoint(String value) {
        _endpoint = value;
    }

    public void setIdent(String value) {
        _ident = value;
    }

    public void setSecret(String value) {
        _secret = value;
    }

    public void setSecure(boolean value) {
        _secure = value;
    }
}

package fm.icelink.xirsys.v3;

import fm.icelink.Base64;
import fm.icelink.Future;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.HttpMethod;
import fm.icelink.HttpRequestArgs;
import fm.icelink.HttpResponseArgs;
import fm.icelink.HttpTransferFactory;
import fm.icelink.IAction1;
import fm.icelink.JsonSerializer;
import fm.icelink.Promise;
import fm.icelink.StringExtensions;
import fm.icelink.Utf8;

import java.util.ArrayList;

/**
 * A XirSys Version 3 client.
 */
public class Client {

    /**
     * Shared default for all clients. Each constructor copies it into its own endpoint, so a later
     * setDefaultEndpoint only affects clients created after the change.
     */
    private static String __defaultEndpoint = "https://global.xirsys.net/_turn";

    private String _channel;

    /**
     * Get the channel.
     *
     * @return The channel.
     */
    public String getChannel() {
        return _channel;
    }

    private String _endpoint;

    /**
     * Get the endpoint.
     *
     * @return The endpoint.
     */
    public String getEndpoint() {
        return _endpoint;
    }

    private String _ident;

    /**
     * Get the ident.
     *
     * @return The ident.
     */
    public String getIdent() {
        return _ident;
    }

    private String _secret;

    /**
     * Get the secret.
     *
     * @return The secret.
     */
    public String getSecret() {
        return _secret;
    }

    private boolean _secure;

    /**
     * Get whether or not to use TURNS/TLS.
     *
     * @return Indicates whether or not to use TURNS/TLS.
     */
    public boolean getSecure() {
        return _secure;
    }

    /**
     * Set the channel.
     *
     * @param value The channel.
     */
    public void setChannel(String value) {
        _channel = value;
    }

    /**
     * Set the endpoint.
     *
     * @param value The endpoint.
     */
    public void setEndpoint(String value) {
        _endpoint = value;
    }

    /**
     * Set the ident.
     *
     * @param value The ident.
     */
    public void setIdent(String value) {
        _ident = value;
    }

    /**
     * Set the secret.
     *
     * @param value The secret.
     */
    public void setSecret(String value) {
        _secret = value;
    }

    /**
     * Set whether or not to use TURNS.
     *
     * @param value Indicates whether or not to use TURNS/TLS.
     */
    public void setSecure(boolean value) {
        _secure = value;
    }

    /**
     * Gets the default Uri which points to the XirSys TURN template.
     *
     * @return The default Uri which points to the XirSys Ice template.
     */
    public static String getDefaultEndpoint() {
        return __defaultEndpoint;
    }

    /**
     * Sets the default Uri to the XirSys Ice template.
     *
     * @param value The new default Uri.
     */
    public static void setDefaultEndpoint(String value) {
        __defaultEndpoint = value;
    }

    /**
     * Sends PUT <endpoint>/<channel> with HTTP Basic auth. Every path of the response callback
     * settles the promise once. It rejects when the body doesn't parse, when the status isn't
     * "ok", or when the value doesn't parse. Otherwise it resolves with the converted servers.
     */
    private void doGetIceServers(final Promise<fm.icelink.IceServer[]> promise) {

        String origUrl = getEndpoint();
        if (origUrl.endsWith("/")) {
            origUrl = StringExtensions.substring(getEndpoint(), 0, StringExtensions.getLength(getEndpoint()) - 1);
        }

        String url = StringExtensions.format("{0}/{1}", origUrl, getChannel());

        HttpRequestArgs args = new HttpRequestArgs();
        args.setMethod(HttpMethod.Put);
        args.setUrl(url);
        // Basic credentials are "ident:secret" encoded as UTF-8 and then Base64, the standard HTTP
        // Basic scheme.
        String authInfo = StringExtensions.format("{0}:{1}", getIdent(), getSecret());
        String encodedAuthInfo = Base64.encode(Utf8.encode(authInfo));
        HashMapExtensions.set(HashMapExtensions.getItem(args.getHeaders()), "Authorization", StringExtensions.format("Basic {0}", encodedAuthInfo));
        HttpTransferFactory.getHttpTransfer().sendTextAsync(args, new IAction1<HttpResponseArgs>() {
            @Override
            public void invoke(HttpResponseArgs responseArgs) {

                TurnResponse response = TurnResponse.fromJson(responseArgs.getTextContent());
                if (response == null) {
                    promise.reject(new Exception("XirSys: null response"));
                    return;
                }

                // Any status other than "ok" counts as a failure. In that case "v" holds the error
                // text as a JSON string, and it is decoded into the message.
                if (!Global.equals(response.getStatus(), TurnResponseStatus.getOK())) {
                    String error = JsonSerializer.deserializeString(response.getValueJson());
                    promise.reject(new Exception(StringExtensions.format("XirSys: {0} {1}", response.getStatus(), error)));
                    return;
                }

                // The value stays raw JSON until here, because its shape depends on the status
                // checked above.
                TurnResponseData responseData = TurnResponseData.fromJson(response.getValueJson());
                if (responseData == null) {
                    promise.reject(new Exception(StringExtensions.format("XirSys: invalid value ({0})", response.getValueJson())));
                    return;
                }

                ArrayList<fm.icelink.IceServer> iceServers = new ArrayList<fm.icelink.IceServer>();
                for (IceServer iceServer : responseData.getIceServers()) {
                    // Username and credential are passed only when both are present. If either is
                    // missing, the entry is added with its URL alone.
                    if (iceServer.getUsername() != null && iceServer.getCredential() != null) {
                        iceServers.add(new fm.icelink.IceServer(
                            iceServer.getUrl(),
                            iceServer.getUsername(),
                            iceServer.getCredential()
                        ));
                    }
                    else {
                        iceServers.add(new fm.icelink.IceServer(
                            iceServer.getUrl()
                        ));
                    }
                }
                // The resulting array keeps the order of the response's iceServers array.
                promise.resolve(iceServers.toArray(new fm.icelink.IceServer[0]));
            }
        });
    }

    /**
     * Create an instance of a XirSys Ice client.
     *
     * @param ident The ident.
     * @param secret The secret.
     * @param channel The channel.
     */    
    public Client(String ident, String secret, String channel) {
        this(ident, secret, channel, true);
    }
    
    /**
     * Create an instance of a XirSys Ice client.
     *
     * @param ident The ident.
     * @param secret The secret.
     * @param channel The channel.
     * @param useSecureServers Determines whether to use TURN/TLS or not.
     */
    public Client(String ident, String secret, String channel, boolean useSecureServers) {
        setIdent(ident);
        setSecret(secret);
        setChannel(channel);
        setSecure(useSecureServers);
        // Takes a snapshot of the default current at construction. setEndpoint can override it per
        // client.
        setEndpoint(getDefaultEndpoint());
    }

    /**
     * Gets a list of ICE servers from XirSys.
     *
     * @return A list of ICE servers.
     */
    public Future<fm.icelink.IceServer[]> getIceServers() {
        // The promise is returned as soon as the request is issued. It is settled later from the
        // HTTP response callback.
        Promise<fm.icelink.IceServer[]> promise = new Promise<fm.icelink.IceServer[]>();
        doGetIceServers(promise);
        return promise;
    }

}

/*
 * JSON model of one ICE server entry in the service's reply, with url, username and credential
 * strings. fromJson fills a fresh instance from a per-key callback, and fromJsonMultiple maps each
 * element of a JSON array through it; toJson and toJsonMultiple do the reverse. TurnResponseData
 * uses these to read its "iceServers" array, and Client then copies each entry into the library's
 * own IceServer type.
 */
package fm.liveswitch.xirsys.v3;

import fm.liveswitch.Dynamic;
import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.IFunctionDelegate1;
import fm.liveswitch.JsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;

class IceServer extends Dynamic {
    private String _credential;
    private String _url;
    private String _username;

    public String toJson() {
        return IceServer.toJson(this);
    }

    /**
     * Null fields are omitted from the output rather than written as null, so parsing the result
     * back leaves them null again.
     */
    public static String toJson(final IceServer iceServer) {
        return JsonSerializer.serializeObjectFast(iceServer, new IAction2<IceServer, HashMap<String, String>>() {
            @Override
            public void invoke(IceServer p, HashMap<String, String> values) {
                // The captured iceServer argument is read here, not the callback parameter p.
                if (iceServer.getUsername() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "username", JsonSerializer.serializeString(iceServer.getUsername()));
                if (iceServer.getUrl() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "url", JsonSerializer.serializeString(iceServer.getUrl()));
                if (iceServer.getCredential() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "credential", JsonSerializer.serializeString(iceServer.getCredential()));
            }
        });
    }

    public IceServer() {
    }

    /**
     * The factory supplies an empty instance and the callback sets one field per recognised key;
     * keys other than the three listed are ignored.
     */
    public static IceServer fromJson(String json) {
        return JsonSerializer.deserializeObjectFast(json, new IFunction0<IceServer>() {
            @Override
            public IceServer invoke() {
                return new IceServer();
            }
        }, new IAction3<IceServer, String, String>() {
            @Override
            public void invoke(IceServer iceServer, String key, String value) {
                // Each recognised value is decoded as a JSON string, so a quoted "turn:..." value
                // is stored without its quotes.
                if (key != null) {
                    if (Global.equals(key, "username")) {
                        iceServer.setUsername(JsonSerializer.deserializeString(value));
                    } else if (Global.equals(key, "url")) {
                        iceServer.setUrl(JsonSerializer.deserializeString(value));
                    } else if (Global.equals(key, "credential")) {
                        iceServer.setCredential(JsonSerializer.deserializeString(value));
                    }
                }
            }
        });
    }

    /**
     * Each array element's JSON text is passed to fromJson; a null list from the serializer, such
     * as for input that is not an array, gives null rather than an empty array.
     */
    public static IceServer[] fromJsonMultiple(String json) {
        ArrayList<IceServer> list = JsonSerializer.deserializeObjectArray(json, new IFunctionDelegate1<String, IceServer>() {
            @Override
            public IceServer invoke(String x) {
                return IceServer.fromJson(x);
            }

            @Override
            public String getId() {
                // The id names the delegate's target method alongside the invoke body.
                return "fm.liveswitch.xirsys.v3.IceServer.fromJson";
            }
        });
        return list == null ? null : list.toArray(new IceServer[0]);
    }

    /**
     * Each element is serialized through toJson and the results are combined into one JSON array.
     */
    public static String toJsonMultiple(IceServer[] values) {
        return JsonSerializer.serializeObjectArray(values, new IFunctionDelegate1<IceServer, String>() {
            @Override
            public String invoke(IceServer x) {
                return IceServer.toJson(x);
            }

            @Override
            public String getId() {
                return "fm.liveswitch.xirsys.v3.IceServer.toJson";
            }
        });
    }

    public String getCredential() {
        return _credential;
    }

    public String getUrl() {
        return _url;
    }

    public String getUsername() {
        return _username;
    }

    public void setCredential(String value) {
        _credential = value;
    }

    public void setUrl(String value) {
        _url = value;
    }

    public void setUsername(String value) {
        _username = value;
    }
}

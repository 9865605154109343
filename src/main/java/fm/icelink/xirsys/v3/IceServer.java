/*
 * Converts one ICE server entry between its JSON object form, with the keys "username", "url" and
 * "credential", and a mutable object with matching getters and setters. fromJson builds an empty
 * instance and fills it one property at a time through a callback, and fromJsonMultiple applies
 * fromJson to each element of a JSON array. toJson and toJsonMultiple do the reverse and write
 * only the fields that are set. Client reads the parsed entries and passes username and credential
 * on only when both are non-null; otherwise it keeps the url alone.
 */
package fm.icelink.xirsys.v3;

import fm.icelink.Dynamic;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;

import java.util.ArrayList;
import java.util.HashMap;

public class IceServer extends Dynamic {

    private String _credential;

    public String getCredential() {
        return _credential;
    }

    private String _url;

    public String getUrl() {
        return _url;
    }

    private String _username;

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

    public static IceServer fromJson(String json) {
        return JsonSerializer.deserializeObjectFast(json, new IFunction0<IceServer>() {
            @Override
            public IceServer invoke() {
                return new IceServer();
            }
        }, new IAction3<IceServer, String, String>() {
            @Override
            public void invoke(IceServer obj, String name, String value) {
                // The callback runs once per property of the JSON object. Names other than the
                // three known keys are ignored, so extra fields in the reply do not cause an
                // error.
                if (name != null) {
                    if (Global.equals(name, "username")) {
                        // The value arrives as raw JSON text, so a quoted string must be decoded
                        // with deserializeString before it is stored.
                        obj.setUsername(JsonSerializer.deserializeString(value));
                    }
                    else if (Global.equals(name, "url")) {
                        obj.setUrl(JsonSerializer.deserializeString(value));
                    }
                    else if (Global.equals(name, "credential")) {
                        obj.setCredential(JsonSerializer.deserializeString(value));
                    }
                }
            }
        });
    }

    public static IceServer[] fromJsonMultiple(String json) {
        // Each array element reaches invoke as its own JSON object text and is parsed by the
        // single-object fromJson.
        ArrayList<IceServer> arr = JsonSerializer.deserializeObjectArray(json, new IFunctionDelegate1<String, IceServer>() {
            @Override
            public String getId() {
                return "fm.icelink.xirsys.v3.IceServer.fromJson";
            }

            @Override
            public IceServer invoke(String arg) {
                return IceServer.fromJson(arg);
            }
        });
        // A null result from the array deserializer is returned as null, not as an empty array, so
        // callers can tell a missing array from an empty one.
        if (arr == null) {
            return null;
        }
        return arr.toArray(new IceServer[0]);
    }

    public static String toJson(final IceServer iceServer) {
        return JsonSerializer.serializeObjectFast(iceServer, new IAction2<IceServer, HashMap<String, String>>() {
            @Override
            public void invoke(IceServer obj, HashMap<String, String> serialized) {
                // A null field is left out of the map, so its key is absent from the output rather
                // than written as JSON null.
                if (iceServer.getUsername() != null) {
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "username", JsonSerializer.serializeString(iceServer.getUsername()));
                }

                if (iceServer.getUrl() != null) {
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "url", JsonSerializer.serializeString(iceServer.getUrl()));
                }

                if (iceServer.getCredential() != null) {
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "credential", JsonSerializer.serializeString(iceServer.getCredential()));
                }
            }
        });
    }

    public static String toJsonMultiple(final IceServer[] iceServers) {
        return JsonSerializer.serializeObjectArray(iceServers, new IFunctionDelegate1<IceServer, String>() {
            @Override
            public String getId() {
                return "fm.icelink.xirsys.v3.IceServer.toJson";
            }

            @Override
            public String invoke(IceServer arg) {
                return IceServer.toJson(arg);
            }
        });
    }

    public String toJson() {
        return IceServer.toJson(this);
    }
}

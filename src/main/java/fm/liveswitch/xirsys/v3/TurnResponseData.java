/*
 * Success payload of a service reply, holding the array of ICE server entries found under the
 * "iceServers" key. Parsing and writing of that array are delegated to IceServer's multiple-entry
 * methods, so this type only maps the single key. Client builds it from the raw "v" text of a
 * TurnResponse whose status is OK.
 */
package fm.liveswitch.xirsys.v3;

import fm.liveswitch.Global;
import fm.liveswitch.HashMapExtensions;
import fm.liveswitch.IAction2;
import fm.liveswitch.IAction3;
import fm.liveswitch.IFunction0;
import fm.liveswitch.JsonSerializer;

import java.util.HashMap;

class TurnResponseData {
    private IceServer[] _iceServers;

    public String toJson() {
        return TurnResponseData.toJson(this);
    }

    public static String toJson(final TurnResponseData turnResponseData) {
        return JsonSerializer.serializeObject(turnResponseData, new IAction2<TurnResponseData, HashMap<String, String>>() {
            @Override
            public void invoke(TurnResponseData p, HashMap<String, String> values) {
                // The array is written through IceServer.toJsonMultiple and skipped entirely when
                // null.
                if (turnResponseData.getIceServers() != null) HashMapExtensions.set(HashMapExtensions.getItem(values), "iceServers", IceServer.toJsonMultiple(turnResponseData.getIceServers()));
            }
        });
    }

    public TurnResponseData() {
    }

    public static TurnResponseData fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<TurnResponseData>() {
            public TurnResponseData invoke() {
                return new TurnResponseData();
            }
        }, new IAction3<TurnResponseData, String, String>() {
            // Keys other than "iceServers" are ignored, so a payload without that key leaves the
            // array null.
            public void invoke(TurnResponseData o, String key, String value) {
                if (key != null) {
                    if (Global.equals(key, "iceServers")) {
                        // The value here is the raw JSON text of the array, which fromJsonMultiple
                        // splits into elements and parses one by one.
                        o.setIceServers(IceServer.fromJsonMultiple(value));
                    }
                }
            }
        });
    }

    public IceServer[] getIceServers() {
        return _iceServers;
    }

    public void setIceServers(IceServer[] value) {
        _iceServers = value;
    }
}

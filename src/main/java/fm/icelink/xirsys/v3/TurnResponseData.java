/*
 * Holds the payload that a successful reply carries in "v", which here is only the "iceServers"
 * array. Reading and writing the array is handed off to IceServer.fromJsonMultiple and
 * IceServer.toJsonMultiple, so this class handles only the wrapping object.
 */
package fm.icelink.xirsys.v3;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class TurnResponseData {

    private IceServer[] _iceServers;

    public IceServer[] getIceServers() {
        return _iceServers;
    }

    public void setIceServers(IceServer[] value) {
        _iceServers = value;
    }

    public static TurnResponseData fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<TurnResponseData>() {
            @Override
            public TurnResponseData invoke() {
                return new TurnResponseData();
            }
        }, new IAction3<TurnResponseData, String, String>() {
            @Override
            public void invoke(TurnResponseData obj, String name, String value) {
                if (name != null) {
                    if (Global.equals(name, "iceServers")) {
                        // The value is the array's raw JSON text. If the array deserializer
                        // returns null, iceServers stays null, and a reply without the key leaves
                        // it null as well.
                        obj.setIceServers(IceServer.fromJsonMultiple(value));
                    }
                }
            }
        });
    }

    public static String toJson(final TurnResponseData turnResponseData) {
        return JsonSerializer.serializeObject(turnResponseData, new IAction2<TurnResponseData, HashMap<String, String>>() {
            @Override
            public void invoke(TurnResponseData obj, HashMap<String, String> serialized) {
                // A null array omits the "iceServers" key entirely instead of writing null or an
                // empty array.
                if (turnResponseData.getIceServers() != null) {
                    HashMapExtensions.set(HashMapExtensions.getItem(serialized), "iceServers", IceServer.toJsonMultiple(turnResponseData.getIceServers()));
                }
            }
        });
    }

    public String toJson() {
        return TurnResponseData.toJson(this);
    }
}

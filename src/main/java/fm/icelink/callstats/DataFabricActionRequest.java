/*
 * Carries a connection, origin and remote ID on top of the fields of DataRequestBase. Both
 * property methods call the base class first and then handle their own keys, so one JSON object
 * carries base and subclass fields together. fromJson gives JsonSerializer a factory for an empty
 * instance and a callback that routes each parsed key and raw value to deserializeProperties.
 * toJson hands serializeProperties the map that JsonSerializer then writes out.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricActionRequest extends DataRequestBase {

    // ConnectionId
    private String _connectionId;

    public String getConnectionId() {
        return this._connectionId;
    }

    public void setConnectionId(String value) {
        this._connectionId = value;
    }

    // OriginId
    private String _originId;

    public String getOriginId() {
        return this._originId;
    }

    public void setOriginId(String value) {
        this._originId = value;
    }

    // RemoteId
    private String _remoteId;

    public String getRemoteId() {
        return this._remoteId;
    }

    public void setRemoteId(String value) {
        this._remoteId = value;
    }

    /**
     * JSON keys end in upper-case ID ("originID", "remoteID", "connectionID"), unlike the accessor
     * names, so a key such as "originId" is ignored here.
     */
    public void deserializeProperties(String key, String property) {
        super.deserializeProperties(key, property);

        if (key != null) {
            if (Global.equals(key, "originID")) {
                this.setOriginId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "remoteID")) {
                this.setRemoteId(JsonSerializer.deserializeString(property));
            }
            else if (Global.equals(key, "connectionID")) {
                this.setConnectionId(JsonSerializer.deserializeString(property));
            }
        }
    }

    // JSON
    public void serializeProperties(final HashMap<String, String> properties) {
        // Base fields are added to the map before these three, and each of the three is written
        // only when non-null.
        super.serializeProperties(properties);

        // OriginId
        if (this.getOriginId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }

        // RemoteId
        if (this.getRemoteId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }

        // ConnectionId
        if (this.getConnectionId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }
    }

    /**
     * The factory supplies a fresh object and the callback routes each key to
     * deserializeProperties; fields whose keys never arrive keep their null defaults.
     */
    public static DataFabricActionRequest fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricActionRequest>() {
            public DataFabricActionRequest invoke() {
                return new DataFabricActionRequest();
            }
        }, new IAction3<DataFabricActionRequest, String, String>() {
            public void invoke(DataFabricActionRequest obj, String key, String property) {
                obj.deserializeProperties(key, property);
            }
        });
    }

    public static String toJson(DataFabricActionRequest obj) {
        return JsonSerializer.serializeObject(obj, new IAction2<DataFabricActionRequest, HashMap<String, String>>() {
            public void invoke(DataFabricActionRequest obj, HashMap<String, String> properties) {
                obj.serializeProperties(properties);
            }
        });
    }

    /**
     * Delegates to the static overload with this object as the argument.
     */
    public String toJson() {
        return this.toJson(this);
    }
}

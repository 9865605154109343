/*
 * Request body carrying SDP: it adds origin, remote and connection ids and the local and remote
 * SDP text to the base request fields, and converts the whole set to and from JSON. fromJson
 * builds an empty instance, whose timestamp is the time of building, and passes each property to
 * deserializeProperties. toJson lets serializeProperties fill a map of names to encoded values.
 * Both overrides call the base method first, so localID, deviceID and timestamp travel with the
 * SDP fields under unchanged keys.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Special SdpRequest callstats.io request parameters.
 */
public class DataSpecialSdpRequest extends DataRequestBase {

    /**
     * Get DataSpecialSdpRequest from json.
     */
    public static DataSpecialSdpRequest fromJson(String json) {
        // Keys that neither this class nor the base class matches are ignored by
        // deserializeProperties, so extra properties in json leave the request unchanged.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataSpecialSdpRequest>() {
                public DataSpecialSdpRequest invoke() {
                    return new DataSpecialSdpRequest();
                }
            },
            new IAction3<DataSpecialSdpRequest, String, String>() {
                public void invoke(DataSpecialSdpRequest instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Convert the DataSpecialSdpRequest to json.
     */
    public static String toJson(DataSpecialSdpRequest instance) {
        return JsonSerializer.serializeObject(instance, new IAction2<DataSpecialSdpRequest, HashMap<String, String>>() {
            public void invoke(DataSpecialSdpRequest instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    private String _connectionId;

    private String _localSDP;

    private String _originId;

    private String _remoteId;

    private String _remoteSDP;

    public DataSpecialSdpRequest() {
    }

    @Override
    public void deserializeProperties(String name, String value) {
        // The base call handles localID, deviceID and timestamp; none of its keys overlap the ones
        // below, so each key reaches exactly one setter.
        super.deserializeProperties(name, value);

        // The null check is repeated because the check in the base method does not stop this one.
        if (name != null) {
            if (Global.equals(name, "originID")) {
                this.setOriginId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "remoteID")) {
                this.setRemoteId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "connectionID")) {
                this.setConnectionId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "localSDP")) {
                // SDP text is decoded as a JSON string like the ids; its content is not parsed
                // here.
                this.setLocalSDP(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "remoteSDP")) {
                this.setRemoteSDP(JsonSerializer.deserializeString(value));
            }
        }
    }

    /**
     * Remote connection id.
     */
    public String getConnectionId() {
        return _connectionId;
    }

    /**
     * LocalSDP.
     */
    public String getLocalSDP() {
        return _localSDP;
    }

    /**
     * User origin id.
     */
    public String getOriginId() {
        return _originId;
    }

    /**
     * User remote id.
     */
    public String getRemoteId() {
        return _remoteId;
    }

    /**
     * Remote SDP.
     */
    public String getRemoteSDP() {
        return _remoteSDP;
    }

    @Override
    public void serializeProperties(HashMap<String, String> properties) {
        // Base fields go into the map first; since the keys differ, the order does not change the
        // result.
        super.serializeProperties(properties);

        // Each id and SDP string is written only when non-null, so an unset field has no entry in
        // the map.
        if (this.getOriginId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }

        if (this.getRemoteId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }

        if (this.getConnectionId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }

        if (this.getLocalSDP() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "localSDP", JsonSerializer.serializeString(this.getLocalSDP()));
        }

        if (this.getRemoteSDP() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteSDP", JsonSerializer.serializeString(this.getRemoteSDP()));
        }
    }

    /**
     * Remote connection id.
     */
    public void setConnectionId(String value) {
        _connectionId = value;
    }

    /**
     * LocalSDP.
     */
    public void setLocalSDP(String value) {
        _localSDP = value;
    }

    /**
     * User origin id.
     */
    public void setOriginId(String value) {
        _originId = value;
    }

    /**
     * User remote id.
     */
    public void setRemoteId(String value) {
        _remoteId = value;
    }

    /**
     * Remote SDP.
     */
    public void setRemoteSDP(String value) {
        _remoteSDP = value;
    }

    /**
     * Convert the DataSpecialSdpRequest to json.
     */
    public String toJson() {
        // Instance shortcut for the static toJson, giving the same text.
        return DataSpecialSdpRequest.toJson(this);
    }
}

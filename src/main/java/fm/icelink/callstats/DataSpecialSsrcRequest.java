/*
 * Request carrying SSRC details: it adds origin, remote and connection ids and an array of
 * DataSpecialSsrcData to the base request fields, with JSON conversion built on JsonSerializer.
 * The ssrcData property nests a JSON array that is decoded by DataSpecialSsrcData.fromJsonArray
 * and encoded by its toJsonArray, so each entry goes through that class's own property methods.
 * Both overrides run the base method first to handle localID, deviceID and timestamp.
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
 * Special SSRC callstats.io request parameters.
 */
public class DataSpecialSsrcRequest extends DataRequestBase {

    /**
     * Get DataSpecialSsrcRequest from json.
     */
    public static DataSpecialSsrcRequest fromJson(String json) {
        // Unknown keys are ignored by deserializeProperties, so extra properties leave the request
        // unchanged.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataSpecialSsrcRequest>() {
                public DataSpecialSsrcRequest invoke() {
                    return new DataSpecialSsrcRequest();
                }
            },
            new IAction3<DataSpecialSsrcRequest, String, String>() {
                public void invoke(DataSpecialSsrcRequest instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Convert the DataSpecialSsrcRequest to json.
     */
    public static String toJson(DataSpecialSsrcRequest instance) {
        return JsonSerializer.serializeObject(instance, new IAction2<DataSpecialSsrcRequest, HashMap<String, String>>() {
            public void invoke(DataSpecialSsrcRequest instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    private String _connectionId;

    private String _originId;

    private String _remoteId;

    /**
     * Array of SSRC entries; it is null until it is set or read from JSON.
     */
    private DataSpecialSsrcData[] _ssrcData;

    public DataSpecialSsrcRequest() {
    }

    @Override
    public void deserializeProperties(String name, String value) {
        // Base keys are handled first; none of them overlap the keys below.
        super.deserializeProperties(name, value);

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
            else if (Global.equals(name, "ssrcData")) {
                // The raw JSON value of ssrcData is array text and is passed whole to
                // fromJsonArray instead of being decoded as a string; if that returns null, null
                // is stored.
                this.setSsrcData(DataSpecialSsrcData.fromJsonArray(value));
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
     * Ssrc data.
     */
    public DataSpecialSsrcData[] getSsrcData() {
        return _ssrcData;
    }

    @Override
    public void serializeProperties(HashMap<String, String> properties) {
        // Base fields go in first, then the ids, each only when non-null.
        super.serializeProperties(properties);

        if (this.getOriginId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "originID", JsonSerializer.serializeString(this.getOriginId()));
        }

        if (this.getRemoteId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "remoteID", JsonSerializer.serializeString(this.getRemoteId()));
        }

        if (this.getConnectionId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "connectionID", JsonSerializer.serializeString(this.getConnectionId()));
        }

        // ssrcData is set on every call, even when the array is null; the text produced in that
        // case is up to JsonSerializer.serializeObjectArray.
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "ssrcData", DataSpecialSsrcData.toJsonArray(this.getSsrcData()));
    }

    /**
     * Remote connection id.
     */
    public void setConnectionId(String value) {
        _connectionId = value;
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
     * Ssrc data.
     */
    public void setSsrcData(DataSpecialSsrcData[] value) {
        // Stores the array reference as given, so later changes to the caller's array show up in
        // this request.
        _ssrcData = value;
    }

    /**
     * Convert the DataSpecialSsrcRequest to json.
     */
    public String toJson() {
        // Same text as the static toJson for this request.
        return DataSpecialSsrcRequest.toJson(this);
    }
}

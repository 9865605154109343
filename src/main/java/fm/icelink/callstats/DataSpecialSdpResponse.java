/*
 * Response to the SDP request: reads and writes a single msg string and converts it to and from
 * JSON with the same factory-and-callback pattern as the other types.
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
 * Special SDP response parameters.
 */
public class DataSpecialSdpResponse extends DataResponseBase {

    /**
     * Get DataSpecialSdpResponse from json.
     */
    public static DataSpecialSdpResponse fromJson(String json) {
        // Builds a fresh response through the factory, then passes each property to the override
        // below.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataSpecialSdpResponse>() {
                public DataSpecialSdpResponse invoke() {
                    return new DataSpecialSdpResponse();
                }
            },
            new IAction3<DataSpecialSdpResponse, String, String>() {
                public void invoke(DataSpecialSdpResponse instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Convert the DataSpecialSdpResponse to json.
     */
    public static String toJson(DataSpecialSdpResponse instance) {
        return JsonSerializer.serializeObject(instance, new IAction2<DataSpecialSdpResponse, HashMap<String, String>>() {
            public void invoke(DataSpecialSdpResponse instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    private String _message;

    public DataSpecialSdpResponse() {
    }

    /**
     * Does not call the base method, so a status property in the JSON is not read and getStatus
     * stays null after fromJson; only msg is recognized.
     */
    @Override
    public void deserializeProperties(String name, String value) {
        if (name != null) {
            if (Global.equals(name, "msg")) {
                this.setMessage(JsonSerializer.deserializeString(value));
            }
        }
    }

    /**
     * SDP callstats.io response message.
     */
    public String getMessage() {
        return _message;
    }

    /**
     * Also skips the base method, so status is not written even when set; the map gets msg only
     * when it is non-null.
     */
    @Override
    public void serializeProperties(HashMap<String, String> properties) {
        if (this.getMessage() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }

    /**
     * SDP callstats.io response message.
     */
    public void setMessage(String value) {
        _message = value;
    }

    /**
     * Convert the DataSpecialSdpResponse to json.
     */
    public String toJson() {
        // Same text as the static toJson for this instance.
        return DataSpecialSdpResponse.toJson(this);
    }
}

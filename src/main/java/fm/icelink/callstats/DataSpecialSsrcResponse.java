/*
 * Response to the SSRC request: holds a single msg string and converts it to and from JSON through
 * a factory and per-property callbacks, like the SDP response.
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
 * Special SSRC callstats.io response parameters.
 */
public class DataSpecialSsrcResponse extends DataResponseBase {

    /**
     * Get DataSpecialSsrcResponse from json.
     */
    public static DataSpecialSsrcResponse fromJson(String json) {
        // Each property reaches the override below on a freshly built instance.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataSpecialSsrcResponse>() {
                public DataSpecialSsrcResponse invoke() {
                    return new DataSpecialSsrcResponse();
                }
            },
            new IAction3<DataSpecialSsrcResponse, String, String>() {
                public void invoke(DataSpecialSsrcResponse instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Convert the DataSpecialSsrcResponse to json.
     */
    public static String toJson(DataSpecialSsrcResponse instance) {
        return JsonSerializer.serializeObject(instance, new IAction2<DataSpecialSsrcResponse, HashMap<String, String>>() {
            public void invoke(DataSpecialSsrcResponse instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    private String _message;

    public DataSpecialSsrcResponse() {
    }

    @Override
    public void deserializeProperties(String name, String value) {
        // The base method is not called, so status in the JSON is not read and getStatus stays
        // null after fromJson.
        if (name != null) {
            if (Global.equals(name, "msg")) {
                this.setMessage(JsonSerializer.deserializeString(value));
            }
        }
    }

    /**
     * SSRC callstats.io response message.
     */
    public String getMessage() {
        return _message;
    }

    @Override
    public void serializeProperties(HashMap<String, String> properties) {
        // Status is not written here even when set; msg is added only when non-null, so a message
        // that was never set leaves the map empty.
        if (this.getMessage() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }

    /**
     * SSRC callstats.io response message.
     */
    public void setMessage(String value) {
        // Plain assignment; setting null clears the message, so it is left out when serializing.
        _message = value;
    }

    /**
     * Convert the DataSpecialSsrcResponse to json.
     */
    public String toJson() {
        // Delegates to the static toJson, so both give the same text.
        return DataSpecialSsrcResponse.toJson(this);
    }
}

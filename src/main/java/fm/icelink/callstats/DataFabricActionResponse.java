/*
 * Carries a text message from a fabric action response, read from and written to the JSON key
 * "msg". fromJson and toJson wrap JsonSerializer with a factory and callbacks that call
 * deserializeProperties and serializeProperties. The instance toJson delegates to the static one.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricActionResponse extends DataResponseBase {

    // Message
    private String _message;

    public String getMessage() {
        return this._message;
    }

    public void setMessage(String value) {
        this._message = value;
    }

    /**
     * Only "msg" is read here; a null or any other key leaves the object unchanged.
     */
    public void deserializeProperties(String key, String property) {
        if (key != null) {
            if (Global.equals(key, "msg")) {
                this.setMessage(JsonSerializer.deserializeString(property));
            }
        }
    }

    // JSON
    public void serializeProperties(final HashMap<String, String> properties) {
        // Message
        if (this.getMessage() != null) {
            // A null message leaves "msg" out, so the map may stay empty.
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(this.getMessage()));
        }
    }

    public static DataFabricActionResponse fromJson(String json) {
        return JsonSerializer.deserializeObject(json, new IFunction0<DataFabricActionResponse>() {
            public DataFabricActionResponse invoke() {
                return new DataFabricActionResponse();
            }
        }, new IAction3<DataFabricActionResponse, String, String>() {
            public void invoke(DataFabricActionResponse obj, String key, String property) {
                obj.deserializeProperties(key, property);
            }
        });
    }

    public static String toJson(DataFabricActionResponse obj) {
        return JsonSerializer.serializeObject(obj, new IAction2<DataFabricActionResponse, HashMap<String, String>>() {
            public void invoke(DataFabricActionResponse obj, HashMap<String, String> properties) {
                obj.serializeProperties(properties);
            }
        });
    }

    public String toJson() {
        return this.toJson(this);
    }
}

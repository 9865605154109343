/*
 * Shared response field for callstats.io replies: a status string read from and written to the
 * status JSON key.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

/**
 * Base callstats.io response parameters.
 */
public abstract class DataResponseBase {

    private String _status;

    public DataResponseBase() {
    }

    /**
     * Only status is recognized; other keys and a null name leave the object unchanged.
     */
    public void deserializeProperties(String name, String value) {
        if (name != null) {
            if (Global.equals(name, "status")) {
                this.setStatus(JsonSerializer.deserializeString(value));
            }
        }
    }

    /**
     * Response status.
     */
    public String getStatus() {
        return _status;
    }

    public void serializeProperties(HashMap<String, String> properties) {
        // A null status is left out of the map rather than written.
        if (this.getStatus() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "status", JsonSerializer.serializeString(this.getStatus()));
        }
    }

    /**
     * Response status.
     */
    public void setStatus(String value) {
        _status = value;
    }
}

/*
 * Shared request fields for callstats.io calls: local id, device id and a timestamp, with property
 * methods that subclasses extend to read and write them as JSON properties. Both request types
 * here call these methods first from their overrides, so they carry localID, deviceID and
 * timestamp under the same keys.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.JsonSerializer;

import java.util.Date;
import java.util.HashMap;

/**
 * Base callstats.io request parameters.
 */
public abstract class DataRequestBase {

    private String _deviceId;

    private String _localId;

    private Date _timestamp;

    public DataRequestBase() {
        // Sets the timestamp to construction time, so a request sent without setTimestamp is
        // stamped when it is built; a timestamp property read from JSON replaces this value.
        _timestamp = new Date();
    }

    public void deserializeProperties(String name, String value) {
        if (name != null) {
            if (Global.equals(name, "localID")) {
                this.setLocalId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "deviceID")) {
                this.setDeviceId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(name, "timestamp")) {
                // Timestamp text is converted by the Utility helper, the counterpart of the one
                // used in serializeProperties, and not by JsonSerializer.
                this.setTimestamp(Utility.callStatsMillisToDateTime(value));
            }
        }
    }

    /**
     * Device id.
     */
    public String getDeviceId() {
        return _deviceId;
    }

    /**
     * User local id.
     */
    public String getLocalId() {
        return _localId;
    }

    /**
     * Timestamp of request.
     */
    public Date getTimestamp() {
        return _timestamp;
    }

    public void serializeProperties(HashMap<String, String> properties) {
        if (this.getLocalId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "localID", JsonSerializer.serializeString(this.getLocalId()));
        }

        if (this.getDeviceId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "deviceID", JsonSerializer.serializeString(this.getDeviceId()));
        }

        // timestamp is written on every call with no null check, converted by Utility rather than
        // JsonSerializer.
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "timestamp", Utility.dateTimeToCallStatsMillis(this.getTimestamp()));
    }

    /**
     * Device id.
     */
    public void setDeviceId(String value) {
        _deviceId = value;
    }

    /**
     * User local id.
     */
    public void setLocalId(String value) {
        _localId = value;
    }

    /**
     * Timestamp of request.
     */
    public void setTimestamp(Date value) {
        _timestamp = value;
    }
}

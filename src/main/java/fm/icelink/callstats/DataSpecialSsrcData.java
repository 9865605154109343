/*
 * Describes one SSRC entry, made of string fields plus a local start time, and converts single
 * entries and arrays of them to and from JSON. The array methods wrap the single-object methods in
 * delegates, so each array element goes through fromJson or toJson and then through
 * deserializeProperties or serializeProperties. DataSpecialSsrcRequest uses fromJsonArray and
 * toJsonArray to carry these entries in its ssrcData property. localStartTime is set at
 * construction and written on every serialization, while a string field appears in the output only
 * when it is non-null.
 */
package fm.icelink.callstats;

import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * callstats.io SSRC detail.
 */
public class DataSpecialSsrcData {

    /**
     * Get DataSpecialSsrcData from json.
     */
    public static DataSpecialSsrcData fromJson(String json) {
        // Properties are applied one by one to the instance the factory builds; keys that are not
        // recognized are ignored by deserializeProperties.
        return JsonSerializer.deserializeObject(
            json,
            new IFunction0<DataSpecialSsrcData>() {
                public DataSpecialSsrcData invoke() {
                    return new DataSpecialSsrcData();
                }
            },
            new IAction3<DataSpecialSsrcData, String, String>() {
                public void invoke(DataSpecialSsrcData instance, String name, String value) {
                    instance.deserializeProperties(name, value);
                }
            });
    }

    /**
     * Get DataSpecialSsrcData[] from json array.
     */
    public static DataSpecialSsrcData[] fromJsonArray(String json) {
        // Each element's JSON text is handed to fromJson through the delegate; getId returns a
        // fixed name for that delegate.
        ArrayList<DataSpecialSsrcData> result = JsonSerializer.deserializeObjectArray(json, new IFunctionDelegate1<String, DataSpecialSsrcData>() {
            public String getId() {
                return "fm.icelink.callstats.DataSpecialSsrcData.fromJson";
            }

            public DataSpecialSsrcData invoke(String json1) {
                return DataSpecialSsrcData.fromJson(json1);
            }
        });
        // A null list from the serializer becomes a null array, so callers such as setSsrcData may
        // receive null instead of an empty array.
        if (result == null) {
            return null;
        }
        // Copies the list into an array in element order; an empty list gives a zero-length array.
        DataSpecialSsrcData[] arr = result.toArray(new DataSpecialSsrcData[0]);
        return arr;
    }

    /**
     * Convert the DataSpecialSsrcData to json.
     */
    public static String toJson(DataSpecialSsrcData instance) {
        // serializeProperties fills the map, and JsonSerializer turns that map of encoded values
        // into the object text.
        return JsonSerializer.serializeObject(instance, new IAction2<DataSpecialSsrcData, HashMap<String, String>>() {
            public void invoke(DataSpecialSsrcData instance, HashMap<String, String> properties) {
                instance.serializeProperties(properties);
            }
        });
    }

    /**
     * Convert the DataSpecialSsrcData[] to json.
     */
    public static String toJsonArray(DataSpecialSsrcData[] instance) {
        // Mirror of fromJsonArray: each element is turned into text by toJson through the
        // delegate.
        return JsonSerializer.serializeObjectArray(instance, new IFunctionDelegate1<DataSpecialSsrcData, String>() {
            public String getId() {
                return "fm.icelink.callstats.DataSpecialSsrcData.toJson";
            }

            public String invoke(DataSpecialSsrcData instance) {
                return DataSpecialSsrcData.toJson(instance);
            }
        });
    }

    private String _cName;

    private String _label;

    private Date _localStartTime;

    private String _mSid;

    private String _mSlabel;

    private String _mediaType;

    private String _reportType;

    /**
     * The SSRC is stored as text and is read and written as a JSON string rather than a number.
     */
    private String _ssrc;

    private String _streamType;

    private String _userId;

    public DataSpecialSsrcData() {
        // Gives localStartTime a value from the start, so the unconditional write in
        // serializeProperties has a date even if no setter ran.
        _localStartTime = new Date();
    }

    /**
     * Expects a non-null name: keys are compared directly with String.equals, case-sensitively,
     * and the first matching branch wins.
     */
    public void deserializeProperties(String name, String value) {
        if (name.equals("ssrc")) {
            this.setSsrc(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("cname")) {
            this.setCName(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("streamType")) {
            this.setStreamType(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("reportType")) {
            this.setReportType(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("mediaType")) {
            this.setMediaType(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("userId")) {
            // The key here is userId, in camel case, unlike the ID-suffixed keys of the request
            // types.
            this.setUserId(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("msid")) {
            // The msid and mslabel keys are all lowercase, while the accessors are spelled MSid
            // and MSlabel.
            this.setMSid(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("mslabel")) {
            this.setMSlabel(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("label")) {
            this.setLabel(JsonSerializer.deserializeString(value));
        }
        else if (name.equals("localStartTime")) {
            // Time text goes through the Utility helper rather than JsonSerializer, matching the
            // way serializeProperties writes it.
            this.setLocalStartTime(Utility.callStatsMillisToDateTime(value));
        }
    }

    /**
     * cName.
     */
    public String getCName() {
        return _cName;
    }

    /**
     * Label.
     */
    public String getLabel() {
        return _label;
    }

    /**
     * Local start time.
     */
    public Date getLocalStartTime() {
        return _localStartTime;
    }

    /**
     * MSid.
     */
    public String getMSid() {
        return _mSid;
    }

    /**
     * MSlabel.
     */
    public String getMSlabel() {
        return _mSlabel;
    }

    /**
     * Media type.
     */
    public String getMediaType() {
        return _mediaType;
    }

    /**
     * Report type.
     */
    public String getReportType() {
        return _reportType;
    }

    /**
     * SSRC.
     */
    public String getSsrc() {
        return _ssrc;
    }

    /**
     * Stream type.
     */
    public String getStreamType() {
        return _streamType;
    }

    /**
     * User id.
     */
    public String getUserId() {
        return _userId;
    }

    /**
     * Uses the same key spellings that deserializeProperties matches.
     */
    public void serializeProperties(HashMap<String, String> properties) {
        // A null string is skipped, which leaves its key out of the map.
        if (this.getSsrc() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "ssrc", JsonSerializer.serializeString(this.getSsrc()));
        }

        if (this.getCName() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "cname", JsonSerializer.serializeString(this.getCName()));
        }

        if (this.getStreamType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "streamType", JsonSerializer.serializeString(this.getStreamType()));
        }

        if (this.getReportType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "reportType", JsonSerializer.serializeString(this.getReportType()));
        }

        if (this.getMediaType() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "mediaType", JsonSerializer.serializeString(this.getMediaType()));
        }

        if (this.getUserId() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "userId", JsonSerializer.serializeString(this.getUserId()));
        }

        if (this.getMSid() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "msid", JsonSerializer.serializeString(this.getMSid()));
        }

        if (this.getMSlabel() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "mslabel", JsonSerializer.serializeString(this.getMSlabel()));
        }

        if (this.getLabel() != null) {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "label", JsonSerializer.serializeString(this.getLabel()));
        }

        // localStartTime is written on every call with no null check.
        HashMapExtensions.set(HashMapExtensions.getItem(properties), "localStartTime", Utility.dateTimeToCallStatsMillis(this.getLocalStartTime()));
    }

    /**
     * cName.
     */
    public void setCName(String value) {
        _cName = value;
    }

    /**
     * Label.
     */
    public void setLabel(String value) {
        _label = value;
    }

    /**
     * Local start time.
     */
    public void setLocalStartTime(Date value) {
        // Accepts null; a null start time is still passed to the Utility conversion when
        // serializing.
        _localStartTime = value;
    }

    /**
     * MSid.
     */
    public void setMSid(String value) {
        _mSid = value;
    }

    /**
     * MSlabel.
     */
    public void setMSlabel(String value) {
        _mSlabel = value;
    }

    /**
     * Media type.
     */
    public void setMediaType(String value) {
        _mediaType = value;
    }

    /**
     * Report type.
     */
    public void setReportType(String value) {
        _reportType = value;
    }

    /**
     * SSRC.
     */
    public void setSsrc(String value) {
        _ssrc = value;
    }

    /**
     * Stream type.
     */
    public void setStreamType(String value) {
        _streamType = value;
    }

    /**
     * User id.
     */
    public void setUserId(String value) {
        _userId = value;
    }

    /**
     * Convert the DataSpecialSsrcData to json.
     */
    public String toJson() {
        // Same as the static toJson for this entry.
        return DataSpecialSsrcData.toJson(this);
    }
}

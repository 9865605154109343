/*
 * Maps a response that holds one message string to and from JSON. fromJson has the serializer
 * build an empty instance and pass it each property name and raw value through
 * deserializeProperties. toJson hands the instance's property map to serializeProperties. Only the
 * "msg" key is read or written.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataUserLeftResponse extends DataResponseBase {

	public static DataUserLeftResponse fromJson(String json) {
		return JsonSerializer.deserializeObject(json, 
			new IFunction0<DataUserLeftResponse>() { public DataUserLeftResponse invoke() {
				return new DataUserLeftResponse();
			}},
			new IAction3<DataUserLeftResponse, String, String>() { public void invoke(DataUserLeftResponse obj, String property, String value) {
				obj.deserializeProperties(property, value);
			}});
	}
	public static String toJson(DataUserLeftResponse obj) {
		return JsonSerializer.serializeObject(obj, new IAction2<DataUserLeftResponse, HashMap<String, String>>() {
				public void invoke(DataUserLeftResponse obj, HashMap<String, String> properties) {
					obj.serializeProperties(properties);
				} 
			});
	}

	/**
	 * Called once per JSON property. A null name, or any key other than "msg", is ignored, so
	 * unknown fields leave the message unchanged.
	 */
	public void deserializeProperties(String property, String value) {
		if (property != null) {
			if (Global.equals(property, "msg")) {
				this.setMessage(JsonSerializer.deserializeString(value));
			} 
		}
	}

	/**
	 * A null message adds no "msg" entry, so the JSON leaves the key out instead of writing a
	 * null.
	 */
	public void serializeProperties(HashMap<String, String> properties) {
		if (this.getMessage() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(properties), "msg", JsonSerializer.serializeString(this.getMessage()));
		} 
	}

	public DataUserLeftResponse() {
	}

	private String _message;
	public String getMessage() {
		return _message;
	}
	public void setMessage(String value) {
		_message = value;
	}

	public String toJson() {
		return toJson(this);
	}

}

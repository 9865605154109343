/*
 * Maps a response holding a single message string to and from JSON, using the wire key msg.
 * fromJson and toJson go through JsonSerializer, with callbacks into deserializeProperties and
 * serializeProperties.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricStatechangeResponse extends DataResponseBase
{
	public static DataFabricStatechangeResponse fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataFabricStatechangeResponse>() { public DataFabricStatechangeResponse invoke() { return new DataFabricStatechangeResponse(); } },
			new IAction3<DataFabricStatechangeResponse, String, String>() { public void invoke(DataFabricStatechangeResponse obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataFabricStatechangeResponse value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataFabricStatechangeResponse, HashMap<String, String>>() { public void invoke(DataFabricStatechangeResponse obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataFabricStatechangeResponse()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// A null name returns at once. Only msg sets the message, and any other key is ignored.
		if (name == null)
		{
			return;
		}
		if (Global.equals(name, "msg"))
		{
			setMessage(JsonSerializer.deserializeString(value));
		}
	}
	private String _message;
	public String getMessage() { return _message; }
	public void serializeProperties(
		HashMap<String, String> obj
	)
	{
		// The message is written only when it is not null. An unset message leaves the map
		// untouched.
		if (getMessage() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "msg", JsonSerializer.serializeString(getMessage()));
		}
	}
	public void setMessage(String value) { _message = value; }
	public String toJson()
	{
		return toJson(this);
	}
}

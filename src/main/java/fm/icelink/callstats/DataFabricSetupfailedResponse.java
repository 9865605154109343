/*
 * Maps a response that holds one message string to and from JSON under the wire key msg. fromJson
 * and toJson route through JsonSerializer with callbacks into deserializeProperties and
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

public class DataFabricSetupfailedResponse extends DataResponseBase
{
	public static DataFabricSetupfailedResponse fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataFabricSetupfailedResponse>() { public DataFabricSetupfailedResponse invoke() { return new DataFabricSetupfailedResponse(); } },
			new IAction3<DataFabricSetupfailedResponse, String, String>() { public void invoke(DataFabricSetupfailedResponse obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataFabricSetupfailedResponse value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataFabricSetupfailedResponse, HashMap<String, String>>() { public void invoke(DataFabricSetupfailedResponse obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataFabricSetupfailedResponse()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// A null name is ignored. Only msg is read, and every other name is dropped without error.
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
		// The msg entry is added only when a message is set, so a response with no message adds
		// nothing to the map.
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

/*
 * Maps a request with origin, reason, name, message and stack strings to and from JSON. fromJson
 * gives JsonSerializer a factory for an empty instance and a callback that routes a property name
 * and raw value into deserializeProperties. toJson gives it a callback that fills a string map
 * through serializeProperties. Both property methods let DataRequestBase handle the pair or map
 * first, then deal with this class's five wire keys.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricSetupfailedRequest extends DataRequestBase
{
	/**
	 * Returns whatever JsonSerializer.deserializeObject builds. The factory supplies the instance
	 * to fill, and the callback feeds properties into it through deserializeProperties.
	 */
	public static DataFabricSetupfailedRequest fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataFabricSetupfailedRequest>() { public DataFabricSetupfailedRequest invoke() { return new DataFabricSetupfailedRequest(); } },
			new IAction3<DataFabricSetupfailedRequest, String, String>() { public void invoke(DataFabricSetupfailedRequest obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataFabricSetupfailedRequest value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataFabricSetupfailedRequest, HashMap<String, String>>() { public void invoke(DataFabricSetupfailedRequest obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataFabricSetupfailedRequest()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// The pair reaches DataRequestBase before the null check below, so the base class also
		// receives null names.
		super.deserializeProperties(name, value);
		if (name == null)
		{
			return;
		}
		// Wire keys differ from the property names; for example originID feeds setOriginId. A name
		// that matches none of the five keys changes nothing here.
		if (Global.equals(name, "originID"))
		{
			setOriginId(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "reason"))
		{
			setReason(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "name"))
		{
			setName(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "message"))
		{
			setMessage(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "stack"))
		{
			setStack(JsonSerializer.deserializeString(value));
		}
	}
	private String _message;
	public String getMessage() { return _message; }
	private String _name;
	public String getName() { return _name; }
	private String _originId;
	public String getOriginId() { return _originId; }
	private String _reason;
	public String getReason() { return _reason; }
	private String _stack;
	public String getStack() { return _stack; }
	public void serializeProperties(
		HashMap<String, String> obj
	)
	{
		// Base-class entries go into the same map first, and this class's keys are added after
		// them.
		super.serializeProperties(obj);
		// Each null field is left out of the map, so a property that was never set has no entry
		// and reads back as null after a round trip.
		if (getOriginId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "originID", JsonSerializer.serializeString(getOriginId()));
		}
		if (getReason() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "reason", JsonSerializer.serializeString(getReason()));
		}
		if (getName() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "name", JsonSerializer.serializeString(getName()));
		}
		if (getMessage() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "message", JsonSerializer.serializeString(getMessage()));
		}
		if (getStack() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "stack", JsonSerializer.serializeString(getStack()));
		}
	}
	public void setMessage(String value) { _message = value; }
	public void setName(String value) { _name = value; }
	public void setOriginId(String value) { _originId = value; }
	public void setReason(String value) { _reason = value; }
	public void setStack(String value) { _stack = value; }
	/**
	 * Instance shortcut that passes this object to the static toJson.
	 */
	public String toJson()
	{
		return toJson(this);
	}
}

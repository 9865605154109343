/*
 * Maps a JWT header's algorithm and type strings to and from JSON under the keys alg and typ.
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

public class DataJwtHeader
{
	public static DataJwtHeader fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataJwtHeader>() { public DataJwtHeader invoke() { return new DataJwtHeader(); } },
			new IAction3<DataJwtHeader, String, String>() { public void invoke(DataJwtHeader obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataJwtHeader value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataJwtHeader, HashMap<String, String>>() { public void invoke(DataJwtHeader obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataJwtHeader()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// A null name returns at once. Names other than alg and typ are ignored.
		if (name == null)
		{
			return;
		}
		if (Global.equals(name, "alg"))
		{
			setAlgorithm(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "typ"))
		{
			setType(JsonSerializer.deserializeString(value));
		}
	}
	private String _algorithm;
	public String getAlgorithm() { return _algorithm; }
	private String _type;
	public String getType() { return _type; }
	public void serializeProperties(HashMap<String, String> obj)
	{
		// Each field is written only when non-null. For example, a header with only a type set
		// produces a typ entry and no alg entry.
		if (getAlgorithm() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "alg", JsonSerializer.serializeString(getAlgorithm()));
		}
		if (getType() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "typ", JsonSerializer.serializeString(getType()));
		}
	}
	public void setAlgorithm(String value) { _algorithm = value; }
	public void setType(String value) { _type = value; }
	/**
	 * Instance shortcut that passes this object to the static toJson.
	 */
	public String toJson()
	{
		return toJson(this);
	}
}

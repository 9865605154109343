/*
 * Maps a request carrying origin, remote and connection id strings to and from JSON. fromJson and
 * toJson go through JsonSerializer, with callbacks into deserializeProperties and
 * serializeProperties. Both of those pass the work to DataRequestBase before handling the three
 * keys defined here.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricTerminatedRequest extends DataRequestBase
{
	public static DataFabricTerminatedRequest fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataFabricTerminatedRequest>() { public DataFabricTerminatedRequest invoke() { return new DataFabricTerminatedRequest(); } },
			new IAction3<DataFabricTerminatedRequest, String, String>() { public void invoke(DataFabricTerminatedRequest obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataFabricTerminatedRequest value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataFabricTerminatedRequest, HashMap<String, String>>() { public void invoke(DataFabricTerminatedRequest obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataFabricTerminatedRequest()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// The base class receives every pair, null names included, before this class checks for
		// null.
		super.deserializeProperties(name, value);
		if (name == null)
		{
			return;
		}
		// Wire key to property: originID sets originId, remoteID sets remoteId, connectionID sets
		// connectionId. Other names are left to the base class alone.
		if (Global.equals(name, "originID"))
		{
			setOriginId(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "remoteID"))
		{
			setRemoteId(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "connectionID"))
		{
			setConnectionId(JsonSerializer.deserializeString(value));
		}
	}
	private String _connectionId;
	public String getConnectionId() { return _connectionId; }
	private String _originId;
	public String getOriginId() { return _originId; }
	private String _remoteId;
	public String getRemoteId() { return _remoteId; }
	public void serializeProperties(
		HashMap<String, String> obj
	)
	{
		// The base class writes its entries into the map before the three id keys are added.
		super.serializeProperties(obj);
		// Each id is written only when it is not null, so unset ids have no entry.
		if (getOriginId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "originID", JsonSerializer.serializeString(getOriginId()));
		}
		if (getRemoteId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "remoteID", JsonSerializer.serializeString(getRemoteId()));
		}
		if (getConnectionId() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "connectionID", JsonSerializer.serializeString(getConnectionId()));
		}
	}
	public void setConnectionId(String value) { _connectionId = value; }
	public void setOriginId(String value) { _originId = value; }
	public void setRemoteId(String value) { _remoteId = value; }
	public String toJson()
	{
		return toJson(this);
	}
}

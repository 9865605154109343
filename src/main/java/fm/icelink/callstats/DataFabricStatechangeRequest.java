/*
 * Maps a state-change request to and from JSON. It carries origin, remote and connection ids,
 * previous and new state strings, and the kind of state that changed as a ChangedStateType.
 * fromJson and toJson route through JsonSerializer into deserializeProperties and
 * serializeProperties, and each of those lets DataRequestBase handle the pair or map first. The
 * changed-state kind is the only non-string property. changedStateFromString and
 * changedStateToString convert it between the enum and camel-case wire names.
 */
package fm.icelink.callstats;

import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IAction3;
import fm.icelink.IFunction0;
import fm.icelink.JsonSerializer;

import java.util.HashMap;

public class DataFabricStatechangeRequest extends DataRequestBase
{
	public static DataFabricStatechangeRequest fromJson(String value)
	{
		return JsonSerializer.deserializeObject(
			value,
			new IFunction0<DataFabricStatechangeRequest>() { public DataFabricStatechangeRequest invoke() { return new DataFabricStatechangeRequest(); } },
			new IAction3<DataFabricStatechangeRequest, String, String>() { public void invoke(DataFabricStatechangeRequest obj, String item1, String item2) { obj.deserializeProperties(item1, item2); } }
		);
	}
	public static String toJson(DataFabricStatechangeRequest value)
	{
		return JsonSerializer.serializeObject(
			value,
			new IAction2<DataFabricStatechangeRequest, HashMap<String, String>>() { public void invoke(DataFabricStatechangeRequest obj, HashMap<String, String> item1) { obj.serializeProperties(item1); } }
		);
	}
	public DataFabricStatechangeRequest()
	{
	}
	public void deserializeProperties(
		String name,
	    String value
	)
	{
		// DataRequestBase gets the pair before the null check, so it also sees null names.
		super.deserializeProperties(name, value);
		if (name == null)
		{
			return;
		}
		// Wire keys use different spellings from the setters, for example prevState feeds
		// setPreviousState and remoteID feeds setRemoteId. Unmatched names change nothing here.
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
		else if (Global.equals(name, "prevState"))
		{
			setPreviousState(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "newState"))
		{
			setNewState(JsonSerializer.deserializeString(value));
		}
		else if (Global.equals(name, "changedState"))
		{
			// The value is first deserialized as a string and then mapped to the enum. For
			// example, "iceGatheringState" becomes ChangedStateType.IceGatheringState.
			setChangedState(changedStateFromString(JsonSerializer.deserializeString(value)));
		}
	}
	/**
	 * Maps a wire string to the enum. Any unrecognised string, such as "foo", becomes
	 * ConnectionState, so it is written back as "connectionState" and does not round-trip. A null
	 * name yields null.
	 */
	private ChangedStateType changedStateFromString(String name)
	{
		if (name == null)
		{
			return null;
		}
		else if ((name.equals("connectionState")))
		{
			return ChangedStateType.ConnectionState;
		}
		else if ((name.equals("iceConnectionState")))
		{
			return ChangedStateType.IceConnectionState;
		}
		else if ((name.equals("iceGatheringState")))
		{
			return ChangedStateType.IceGatheringState;
		}
		else if ((name.equals("signalingState")))
		{
			return ChangedStateType.SignalingState;
		}
		else
		{
			return ChangedStateType.ConnectionState;
		}
	}
	private ChangedStateType _changedState;
	public ChangedStateType getChangedState() { return _changedState; }
	/**
	 * Works the other way from changedStateFromString for the four named constants, each giving
	 * its camel-case wire name. Any other value, including null, falls through every branch and
	 * returns null.
	 */
	private String changedStateToString(ChangedStateType value)
	{
		if (value == ChangedStateType.SignalingState)
		{
			return "signalingState";
		}
		else if (value == ChangedStateType.ConnectionState)
		{
			return "connectionState";
		}
		else if (value == ChangedStateType.IceConnectionState)
		{
			return "iceConnectionState";
		}
		else if (value == ChangedStateType.IceGatheringState)
		{
			return "iceGatheringState";
		}
		return null;
	}
	private String _connectionId;
	public String getConnectionId() { return _connectionId; }
	private String _newState;
	public String getNewState() { return _newState; }
	private String _originId;
	public String getOriginId() { return _originId; }
	private String _previousState;
	public String getPreviousState() { return _previousState; }
	private String _remoteId;
	public String getRemoteId() { return _remoteId; }
	public void serializeProperties(
		HashMap<String, String> obj
	)
	{
		super.serializeProperties(obj);
		// Null string fields are skipped, so they have no entry in the map.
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
		if (getPreviousState() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "prevState", JsonSerializer.serializeString(getPreviousState()));
		}
		if (getNewState() != null)
		{
			HashMapExtensions.set(HashMapExtensions.getItem(obj), "newState", JsonSerializer.serializeString(getNewState()));
		}
		// changedState has no null check, so its entry is always set. When the field is null,
		// changedStateToString returns null and that null goes to serializeString.
		HashMapExtensions.set(HashMapExtensions.getItem(obj), "changedState", JsonSerializer.serializeString(changedStateToString(getChangedState())));
	}
	public void setChangedState(ChangedStateType value) { _changedState = value; }
	public void setConnectionId(String value) { _connectionId = value; }
	public void setNewState(String value) { _newState = value; }
	public void setOriginId(String value) { _originId = value; }
	public void setPreviousState(String value) { _previousState = value; }
	public void setRemoteId(String value) { _remoteId = value; }
	public String toJson()
	{
		return toJson(this);
	}
}

package fm.liveswitch;

import java.util.HashMap;

/**
 * Layout config with four optional exclusion lists: user, device, client and connection IDs.
 */
public class ChannelLayoutConfig extends LayoutConfig {
	/** Returns JSON representation of this ChannelLayoutConfig object. */
	public String toJson() {
		return toJson(this);
	}

	/**
	 * Dispatches through serializeProperties, so the instance's own override decides which keys
	 * are written.
	 */
	public static String toJson(final ChannelLayoutConfig instance) {
		return JsonSerializer.serializeObject(instance, new IAction2<ChannelLayoutConfig, HashMap<String, String>>() {
			public void invoke(ChannelLayoutConfig i, HashMap<String, String> d) {
				i.serializeProperties(d);
			}
		});
	}

	/** Creates a new ChannelLayoutConfig object from the specified JSON. */
	public static ChannelLayoutConfig fromJson(String json) {
		// Each JSON pair goes to deserializeProperties on a fresh instance. Keys absent from the
		// JSON leave their arrays null.
		return JsonSerializer.deserializeObject(json, new IFunction0<ChannelLayoutConfig>() {
			public ChannelLayoutConfig invoke() {
				return new ChannelLayoutConfig();
			}
		}, new IAction3<ChannelLayoutConfig, String, String>() {
			public void invoke(ChannelLayoutConfig i, String n, String v) {
				i.deserializeProperties(n, v);
			}
		});
	}

	/**
	 * The base class handles the pair first, then at most one of the four keys is matched. A null
	 * name or unknown key changes nothing here.
	 */
	public void deserializeProperties(String name, String value) {
		super.deserializeProperties(name, value);

		if (name != null) {
			if (Global.equals(name, "excludedUserIds")) {
				setExcludedUserIds(JsonSerializer.deserializeStringArray(value));
			}
			else if (Global.equals(name, "excludedDeviceIds")) {
				setExcludedDeviceIds(JsonSerializer.deserializeStringArray(value));
			}
			else if (Global.equals(name, "excludedClientIds")) {
				setExcludedClientIds(JsonSerializer.deserializeStringArray(value));
			}
			else if (Global.equals(name, "excludedConnectionIds")) {
				setExcludedConnectionIds(JsonSerializer.deserializeStringArray(value));
			}
		}
	}

	private String[] _excludedClientIds;
	/** Gets the array of client IDs to exclude from the layout. */
	public String[] getExcludedClientIds() {
		return _excludedClientIds;
	}

	private String[] _excludedConnectionIds;
	/** Gets the array of connection IDs to exclude from the layout. */
	public String[] getExcludedConnectionIds() {
		return _excludedConnectionIds;
	}

	private String[] _excludedDeviceIds;
	/** Gets the array of device IDs to exclude from the layout. */
	public String[] getExcludedDeviceIds() {
		return _excludedDeviceIds;
	}

	private String[] _excludedUserIds;
	/** Gets the array of user IDs to exclude from the layout. */
	public String[] getExcludedUserIds() {
		return _excludedUserIds;
	}

	/**
	 * Base keys come first, then user, device, client and connection IDs. Each is written only
	 * when non-null, so a null list is left out of the JSON rather than written as null.
	 */
	public void serializeProperties(HashMap<String, String> data) {
		super.serializeProperties(data);

		if (getExcludedUserIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedUserIds", JsonSerializer.serializeStringArray(getExcludedUserIds()));
		}
		if (getExcludedDeviceIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedDeviceIds", JsonSerializer.serializeStringArray(getExcludedDeviceIds()));
		}
		if (getExcludedClientIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedClientIds", JsonSerializer.serializeStringArray(getExcludedClientIds()));
		}
		if (getExcludedConnectionIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedConnectionIds", JsonSerializer.serializeStringArray(getExcludedConnectionIds()));
		}
	}

	/** Sets the array of client IDs to exclude from the layout. */
	public void setExcludedClientIds(String[] values) {
		// Stores the given array without copying it.
		_excludedClientIds = values;
	}

	/** Sets the array of connection IDs to exclude from the layout. */
	public void setExcludedConnectionIds(String[] values) {
		_excludedConnectionIds = values;
	}

	/** Sets the array of device IDs to exclude from the layout. */
	public void setExcludedDeviceIds(String[] values) {
		_excludedDeviceIds = values;
	}

	/** Sets the array of user IDs to exclude from the layout. */
	public void setExcludedUserIds(String[] values) {
		_excludedUserIds = values;
	}
}

package fm.liveswitch;

import java.util.HashMap;

/** Used to programmatically define a channel user layout. */
public class ChannelUserLayoutConfig extends LayoutConfig {
	/** Returns JSON representation of this ChannelUserLayoutConfig object. */
	public String toJson() {
		return toJson(this);
	}

	/**
	 * Writes only what serializeProperties adds, dispatched on the runtime type of the instance.
	 */
	public static String toJson(final ChannelUserLayoutConfig instance) {
		return JsonSerializer.serializeObject(instance, new IAction2<ChannelUserLayoutConfig, HashMap<String, String>>() {
			public void invoke(ChannelUserLayoutConfig i, HashMap<String, String> d) {
				i.serializeProperties(d);
			}
		});
	}

	/** Creates a new ChannelUserLayoutConfig object from the specified JSON. */
	public static ChannelUserLayoutConfig fromJson(String json) {
		// Starts from a fresh instance, then passes every JSON pair through deserializeProperties.
		// Missing keys leave their arrays null.
		return JsonSerializer.deserializeObject(json, new IFunction0<ChannelUserLayoutConfig>() {
			public ChannelUserLayoutConfig invoke() {
				return new ChannelUserLayoutConfig();
			}
		}, new IAction3<ChannelUserLayoutConfig, String, String>() {
			public void invoke(ChannelUserLayoutConfig i, String n, String v) {
				i.deserializeProperties(n, v);
			}
		});
	}

	/**
	 * The base class handles each pair first. Only the three exclusion keys are matched here; a
	 * null name or any other key is ignored.
	 */
	public void deserializeProperties(String name, String value) {
		super.deserializeProperties(name, value);

		if (name != null) {
			if (Global.equals(name, "excludedDeviceIds")) {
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

	/**
	 * Base keys go first, then device, client and connection IDs. A null array adds no key at all.
	 */
	public void serializeProperties(HashMap<String, String> data) {
		super.serializeProperties(data);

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
		// Holds the caller's array, not a copy.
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
}

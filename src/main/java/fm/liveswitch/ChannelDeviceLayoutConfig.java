package fm.liveswitch;

import java.util.HashMap;

/** Used to programmatically define a channel device layout. */
public class ChannelDeviceLayoutConfig extends LayoutConfig {
	/** Returns JSON representation of this ChannelDeviceLayoutConfig object. */
	public String toJson() {
		return toJson(this);
	}

	/**
	 * Writes only what serializeProperties adds. The call dispatches on the runtime type, so a
	 * subclass override decides the keys.
	 */
	public static String toJson(final ChannelDeviceLayoutConfig instance) {
		return JsonSerializer.serializeObject(instance, new IAction2<ChannelDeviceLayoutConfig, HashMap<String, String>>() {
			public void invoke(ChannelDeviceLayoutConfig i, HashMap<String, String> d) {
				i.serializeProperties(d);
			}
		});
	}

	/** Creates a new ChannelDeviceLayoutConfig object from the specified JSON. */
	public static ChannelDeviceLayoutConfig fromJson(String json) {
		// Starts from a fresh instance with both arrays null, then feeds each JSON name/value pair
		// through deserializeProperties.
		return JsonSerializer.deserializeObject(json, new IFunction0<ChannelDeviceLayoutConfig>() {
			public ChannelDeviceLayoutConfig invoke() {
				return new ChannelDeviceLayoutConfig();
			}
		}, new IAction3<ChannelDeviceLayoutConfig, String, String>() {
			public void invoke(ChannelDeviceLayoutConfig i, String n, String v) {
				i.deserializeProperties(n, v);
			}
		});
	}

	/**
	 * The base class sees every pair first. A null name or any other key leaves these arrays
	 * unchanged.
	 */
	public void deserializeProperties(String name, String value) {
		super.deserializeProperties(name, value);

		if (name != null) {
			if (Global.equals(name, "excludedClientIds")) {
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

	/**
	 * Base keys go in first. A null array writes no key, so fromJson leaves that array null.
	 */
	public void serializeProperties(HashMap<String, String> data) {
		super.serializeProperties(data);

		if (getExcludedClientIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedClientIds", JsonSerializer.serializeStringArray(getExcludedClientIds()));
		}
		if (getExcludedConnectionIds() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(data), "excludedConnectionIds", JsonSerializer.serializeStringArray(getExcludedConnectionIds()));
		}
	}

	/** Sets the array of client IDs to exclude from the layout. */
	public void setExcludedClientIds(String[] values) {
		// Keeps the caller's array itself, so later edits to it change this config.
		_excludedClientIds = values;
	}

	/** Sets the array of connection IDs to exclude from the layout. */
	public void setExcludedConnectionIds(String[] values) {
		_excludedConnectionIds = values;
	}
}

package fm.liveswitch;

import java.util.HashMap;

/** Used to programmatically define a channel user config. */
public class ChannelUserConfig {
	/** Returns JSON representation of this ChannelUserConfig object. */
	public String toJson() {
		return toJson(this);
	}

	/**
	 * This class has no base class and writes its keys here directly. A NullableBoolean without a
	 * value, and a null string or array, are left out, so only fields that were set reach the
	 * JSON.
	 */
	public static String toJson(final ChannelUserConfig instance) {
		return JsonSerializer.serializeObject(instance, new IAction2<ChannelUserConfig, HashMap<String, String>>() {
			public void invoke(ChannelUserConfig i, HashMap<String, String> d) {
				// Every NullableBoolean getter must return non-null here, since getHasValue is
				// called on it. The setters accept null, so use a NullableBoolean without a value
				// to leave a flag unset.
				if (i.getRecording().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "recording", JsonSerializer.serializeBoolean(i.getRecording()));
				}
				if (i.getRecordingMode() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "recordingMode", JsonSerializer.serializeString(i.getRecordingMode()));
				}
				if (i.getRecordingTag() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "recordingTag", JsonSerializer.serializeString(i.getRecordingTag()));
				}
				if (i.getAudioMuted().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "audioMuted", JsonSerializer.serializeBoolean(i.getAudioMuted()));
				}
				if (i.getVideoMuted().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "videoMuted", JsonSerializer.serializeBoolean(i.getVideoMuted()));
				}
				if (i.getAudioUnmuteDisabled().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "audioUnmuteDisabled", JsonSerializer.serializeBoolean(i.getAudioUnmuteDisabled()));
				}
				if (i.getVideoUnmuteDisabled().getHasValue()) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "videoUnmuteDisabled", JsonSerializer.serializeBoolean(i.getVideoUnmuteDisabled()));
				}
				if (i.getExcludedDeviceIds() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "excludedDeviceIds", JsonSerializer.serializeStringArray(i.getExcludedDeviceIds()));
				}
				if (i.getExcludedClientIds() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "excludedClientIds", JsonSerializer.serializeStringArray(i.getExcludedClientIds()));
				}
				if (i.getExcludedConnectionIds() != null) {
					HashMapExtensions.set(HashMapExtensions.getItem(d), "excludedConnectionIds", JsonSerializer.serializeStringArray(i.getExcludedConnectionIds()));
				}
			}
		});
	}

	/** Creates a new ChannelUserConfig object from the specified JSON. */
	public static ChannelUserConfig fromJson(String json) {
		// Fields start at their defaults: fresh NullableBoolean holders, and null strings and
		// arrays. Each pair then overwrites at most one field, and unknown names are ignored.
		return JsonSerializer.deserializeObject(json, new IFunction0<ChannelUserConfig>() {
			public ChannelUserConfig invoke() {
				return new ChannelUserConfig();
			}
		}, new IAction3<ChannelUserConfig, String, String>() {
			public void invoke(ChannelUserConfig i, String n, String v) {
				// Matching uses String.equals on the name, so it is case-sensitive and the name
				// must not be null.
				if (n.equals("recording")) {
					i.setRecording(JsonSerializer.deserializeBoolean(v));
				}
				else if (n.equals("recordingMode")) {
					i.setRecordingMode(JsonSerializer.deserializeString(v));
				}
				else if (n.equals("recordingTag")) {
					i.setRecordingTag(JsonSerializer.deserializeString(v));
				}
				else if (n.equals("audioMuted")) {
					i.setAudioMuted(JsonSerializer.deserializeBoolean(v));
				}
				else if (n.equals("videoMuted")) {
					i.setVideoMuted(JsonSerializer.deserializeBoolean(v));
				}
				else if (n.equals("audioUnmuteDisabled")) {
					i.setAudioUnmuteDisabled(JsonSerializer.deserializeBoolean(v));
				}
				else if (n.equals("videoUnmuteDisabled")) {
					i.setVideoUnmuteDisabled(JsonSerializer.deserializeBoolean(v));
				}
				else if (n.equals("excludedDeviceIds")) {
					i.setExcludedDeviceIds(JsonSerializer.deserializeStringArray(v));
				}
				else if (n.equals("excludedClientIds")) {
					i.setExcludedClientIds(JsonSerializer.deserializeStringArray(v));
				}
				else if (n.equals("excludedConnectionIds")) {
					i.setExcludedConnectionIds(JsonSerializer.deserializeStringArray(v));
				}
			}
		});
	}

	/**
	 * Starts as a fresh NullableBoolean rather than null, so toJson can call getHasValue on it
	 * before any setter runs. The other flags follow the same rule.
	 */
	private NullableBoolean _audioMuted = new NullableBoolean();
	/** Gets the flag used to represent if the user should be audio muted. */
	public NullableBoolean getAudioMuted() {
		return _audioMuted;
	}

	private NullableBoolean _audioUnmuteDisabled = new NullableBoolean();
	/** Gets the flag used to represent if audio unmuting is disabled for the user. */
	public NullableBoolean getAudioUnmuteDisabled() {
		return _audioUnmuteDisabled;
	}

	private String[] _excludedClientIds;
	/** Gets the array of client IDs to exclude. */
	public String[] getExcludedClientIds() {
		return _excludedClientIds;
	}

	private String[] _excludedConnectionIds;
	/** Gets the array of connection IDs to exclude. */
	public String[] getExcludedConnectionIds() {
		return _excludedConnectionIds;
	}

	private String[] _excludedDeviceIds;
	/** Gets the array of device IDs to exclude. */
	public String[] getExcludedDeviceIds() {
		return _excludedDeviceIds;
	}

	private NullableBoolean _recording = new NullableBoolean();
	/** Gets a flag indicating whether recording should be performed for this user. */
	public NullableBoolean getRecording() {
		return _recording;
	}

	/**
	 * When null, the key is omitted from toJson output. The same holds for the recording tag.
	 */
	private String _recordingMode;
	/** Gets the recording mode to use for this user. */
	public String getRecordingMode() {
		return _recordingMode;
	}

	private String _recordingTag;
	/** Gets the optional recording tag to assign to the user. */
	public String getRecordingTag() {
		return _recordingTag;
	}

	private NullableBoolean _videoMuted = new NullableBoolean();
	/** Gets the flag used to represent if the user should be video muted. */
	public NullableBoolean getVideoMuted() {
		return _videoMuted;
	}

	private NullableBoolean _videoUnmuteDisabled = new NullableBoolean();
	/** Gets the flag used to represent if video unmuting is disabled for the user. */
	public NullableBoolean getVideoUnmuteDisabled() {
		return _videoUnmuteDisabled;
	}

	/** Sets the flag used to represent if the user should be audio muted. */
	public void setAudioMuted(NullableBoolean value) {
		_audioMuted = value;
	}

	/** Sets the flag used to represent if audio unmuting is disabled for the user. */
	public void setAudioUnmuteDisabled(NullableBoolean value) {
		_audioUnmuteDisabled = value;
	}

	/** Sets the array of client IDs to exclude. */
	public void setExcludedClientIds(String[] values) {
		// Stores the caller's array without copying it, so later edits to that array change this
		// config.
		_excludedClientIds = values;
	}

	/** Sets the array of connection IDs to exclude. */
	public void setExcludedConnectionIds(String[] values) {
		_excludedConnectionIds = values;
	}

	/** Sets the array of device IDs to exclude. */
	public void setExcludedDeviceIds(String[] values) {
		_excludedDeviceIds = values;
	}

	/** Sets a flag indicating whether recording should be performed for this user. */
	public void setRecording(NullableBoolean value) {
		_recording = value;
	}

	/** Sets the recording mode to use for this user. */
	public void setRecordingMode(String mode) {
		_recordingMode = mode;
	}

	/** Sets the optional recording tag to assign to the user. */
	public void setRecordingTag(String tag) {
		_recordingTag = tag;
	}

	/** Sets the flag used to represent if the user should be video muted. */
	public void setVideoMuted(NullableBoolean value) {
		_videoMuted = value;
	}

	/** Sets the flag used to represent if video unmuting is disabled for the user. */
	public void setVideoUnmuteDisabled(NullableBoolean value) {
		_videoUnmuteDisabled = value;
	}
}

/*
 * Holds the device and call state reported for a peer (battery level, connection type and
 * strength, whether the app is in the background, and the audio and video mute flags) and
 * serializes it as a Message of type PEER_INFO. Each setter stores a value only when it differs
 * from the current one and returns whether it did, so a caller can tell whether anything changed.
 * getJsonObject builds the JSON body, and the inherited Message.toString adds a "type" key of
 * "peer_info" and renders the string.
 */
package com.galvemex.zaltaro.common.dto;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"UnusedReturnValue", "BooleanMethodIsAlwaysInverted"})
public class ConnectionInfo extends Message {

	private static final String BATTERY_STATUS = "btr_status";
	private static final String CONNECTION_STRENGTH = "conn_str";
	private static final String CONNECTION_TYPE = "conn_type";
	// Battery status and connection strength start at -1 and keep it until a setter stores a
	// different value.
	private static final double DOUBLE_DEFAULT_VALUE = -1;
	private static final String IS_APP_IN_BACKGROUND = "is_bg";
	private static final String IS_AUDIO_MUTED = "is_a_muted";
	private static final String IS_VIDEO_MUTED = "is_v_muted";
	// Initial connection type, so the stored value is non-null before any setter runs.
	private static final String STRING_DEFAULT_VALUE = "unknown";

	private double batteryStatus = DOUBLE_DEFAULT_VALUE;
	private String connectionType = STRING_DEFAULT_VALUE;
	private double connectionStrength = DOUBLE_DEFAULT_VALUE;
	private boolean isAppInBackground = false;
	private boolean isAudioMuted = false;
	private boolean isVideoMuted = false;

	@Override
	public JSONObject getJsonObject() {
		// A new object is built on each call, so the "type" key that Message.toString adds never
		// stays in shared state.
		JSONObject jsonObject = new JSONObject();
		// If any put throws (Android's org.json rejects NaN or infinite doubles), the keys after
		// it are skipped and the partial object is still returned.
		try {
			jsonObject.put(IS_APP_IN_BACKGROUND, isAppInBackground);
			jsonObject.put(CONNECTION_TYPE, connectionType);
			jsonObject.put(CONNECTION_STRENGTH, connectionStrength);
			jsonObject.put(BATTERY_STATUS, batteryStatus);
			jsonObject.put(IS_AUDIO_MUTED, isAudioMuted);
			jsonObject.put(IS_VIDEO_MUTED, isVideoMuted);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public Type getType() {
		return Type.PEER_INFO;
	}

	public boolean setBatteryStatus(double batteryStatus) {
		boolean hasChanged = false;

		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike !=; for
		// example, with the stored -1, passing -1 returns false and passing 0.8 stores it and
		// returns true.
		if (Double.compare(this.batteryStatus, batteryStatus) != 0) {
			this.batteryStatus = batteryStatus;
			hasChanged = true;
		}
		return hasChanged;
	}

	public boolean setConnectionStrength(double connectionStrength) {
		boolean hasChanged = false;

		if (Double.compare(this.connectionStrength, connectionStrength) != 0) {
			this.connectionStrength = connectionStrength;
			hasChanged = true;
		}
		return hasChanged;
	}

	public boolean setConnectionType(String connectionType) {
		boolean hasChanged = false;

		// equals is called on the stored value, which starts as "unknown", so the first call with
		// "unknown" reports no change.
		if (!this.connectionType.equals(connectionType)) {
			this.connectionType = connectionType;
			hasChanged = true;
		}
		return hasChanged;
	}

	public boolean setIsAppInBackground(boolean isAppInBackground) {
		boolean hasChanged = false;

		if (this.isAppInBackground != isAppInBackground) {
			this.isAppInBackground = isAppInBackground;
			hasChanged = true;
		}
		return hasChanged;
	}

	public boolean setIsAudioMuted(boolean isAudioMuted) {
		boolean hasChanged = false;

		if (this.isAudioMuted != isAudioMuted) {
			this.isAudioMuted = isAudioMuted;
			hasChanged = true;
		}
		return hasChanged;
	}

	public boolean setIsVideoMuted(boolean isVideoMuted) {
		boolean hasChanged = false;

		if (this.isVideoMuted != isVideoMuted) {
			this.isVideoMuted = isVideoMuted;
			hasChanged = true;
		}
		return hasChanged;
	}
}

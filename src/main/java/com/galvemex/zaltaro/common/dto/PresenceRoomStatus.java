/*
 * Carries one reported state of a presence room: its id, whether the report is remote, an optional
 * message, payload, key/value info and error. The info map is copied on construction and again on
 * every read, so neither the caller's map nor a returned map can alter the stored one. The payload
 * is stored and returned as given.
 */
package com.galvemex.zaltaro.common.dto;

import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;

import java.util.HashMap;

/**
 * An entity containing information about the state of a presence room and the corresponding error,
 * if there are any.
 */
@SuppressWarnings("unused")
public class PresenceRoomStatus {

	private final String roomId;
	private final boolean remote;
	private final PresenceRoomState presenceRoomState;
	private final String message;
	private final Object payload;
	private final ZaltaRoError error;
	/**
	 * This field is not final because it is assigned only when info is non-null; otherwise it
	 * stays null.
	 */
	private HashMap<String, String> info;

	public PresenceRoomStatus(String roomId, boolean remote, PresenceRoomState presenceRoomState, String message, Object payload, HashMap<String, String> info, ZaltaRoError error) {
		this.roomId = roomId;
		this.remote = remote;
		this.presenceRoomState = presenceRoomState;
		this.message = message;
		this.payload = payload;
		// A null info stays null rather than becoming an empty map, and getInfo then returns null.
		if (info != null) {
			this.info = new HashMap<>(info);
		}
		this.error = error;
	}

	public ZaltaRoError getError() {
		return error;
	}

	/**
	 * A new copy is returned on each call, so edits to the result do not reach this object.
	 */
	public HashMap<String, String> getInfo() {
		if (info != null) {
			return new HashMap<>(info);
		} else {
			return null;
		}
	}

	public String getMessage() {
		return message; // immutable
	}

	public Object getPayload() {
		return payload;
	}

	public PresenceRoomState getPresenceRoomState() {
		return presenceRoomState;
	}

	public String getRoomId() {
		return roomId; // immutable
	}

	public boolean isRemote() {
		return remote;
	}

	@Override
	public String toString() {
		// The payload is masked through Model.Log.getPlaceholder (with the default LogAll it shows
		// "null" or "***"), while info is printed in full.
		return "PresenceRoomStatus{" +
				"roomId='" + roomId + '\'' +
				", remote=" + remote +
				", presenceRoomState=" + presenceRoomState +
				", message='" + message + '\'' +
				", payload=" + Model.Log.getPlaceholder(payload) +
				", error=" + error +
				", info=" + info +
				'}';
	}

	public enum PresenceRoomState {
		ENTERING,
		ENTERED,
		LEAVING,
		LEFT
	}
}

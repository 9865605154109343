package com.galvemex.zaltaro.common.dto;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for all DTO's ready for serialization
 */
public abstract class Message {
	private static final String TYPE = "type";

	public enum Type {
		PEER_INFO
	}

	/**
	 * @return a JSON representation of derived class
	 */
	public abstract JSONObject getJsonObject();

	/**
	 * @return {@link Type} of message
	 */
	public abstract Type getType();

	/**
	 * Serializes the message to be retrieved in JSON format
	 *
	 * @return JSON object in string format containing message type and properties
	 */
	@Override
	@NotNull
	public String toString() {
		// The "type" key is added to the object getJsonObject returns, so each call needs a fresh,
		// mutable object.
		JSONObject jsonObject = getJsonObject();
		try {
			// Locale.ROOT keeps lowercasing independent of the device locale. Under a Turkish
			// locale, PEER_INFO would otherwise become "peer_ınfo".
			String type = getType().name().toLowerCase(Locale.ROOT);
			jsonObject.put(TYPE, type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
}

/*
 * Describes data received on a subscribed channel. Besides the channel and payload, it carries the
 * connection type and a reconnectAfter value. The tag and remote client are read from extensions
 * on each call. Payload JSON and bytes are converted into each other lazily and cached, as in the
 * service result types.
 */
package fm.liveswitch;

class SignallingSubscribeReceiveArgs extends SignallingSuccessArgs {
	public SignallingSubscribeReceiveArgs(String channel, String dataJson, byte[] dataBytes, SignallingConnectionType connectionType, int reconnectAfter) {
		__channel = channel;
		__dataJson = dataJson;
		__dataBytes = dataBytes;
		__connectionType = connectionType;
		this.setReconnectAfter(reconnectAfter);
	}

	/**
	 * These payload fields have package access, so classes in the same package can reach them
	 * without the getters.
	 */
	String __channel;

	public String getChannel() {
		return __channel;
	}

	byte[] __dataBytes;

	public byte[] getDataBytes() {
		byte[] dataBytes = __dataBytes;
		String dataJson = __dataJson;

		if (dataBytes != null) {
			return dataBytes;
		}

		// On a failed Base64 decode, null is cached, but the JSON is kept, so the next call tries
		// again.
		if (dataJson != null) {
			Holder<byte[]> __dataBytesOut = new Holder<byte[]>(dataBytes);
			if (Base64.tryDecode(JsonSerializer.deserializeString(dataJson), __dataBytesOut)) {
				dataBytes = __dataBytesOut.getValue();
			}
			else {
				dataBytes = null;
			}

			__dataBytes = dataBytes;
			return __dataBytes;
		}

		return null;
	}

	String __dataJson;

	public String getDataJson() {
		String dataJson = __dataJson;
		byte[] dataBytes = __dataBytes;

		if (dataJson != null) {
			return dataJson;
		}

		// Bytes {1,2} are cached as the JSON string "AQI=".
		if (dataBytes != null) {
			__dataJson = JsonSerializer.serializeString(Base64.encode(dataBytes));
			return __dataJson;
		}

		return null;
	}

	public boolean getIsBinary() {
		return this.getDataBytes() != null;
	}

	SignallingConnectionType __connectionType;

	public SignallingConnectionType getConnectionType() {
		return __connectionType;
	}

	private int _reconnectAfter;

	public int getReconnectAfter() {
		return _reconnectAfter;
	}

	public void setReconnectAfter(int value) {
		_reconnectAfter = value;
	}

	/**
	 * False when the remote client extension or the local client is missing. Otherwise the two
	 * client ids are compared with Global.equals.
	 */
	public boolean getWasSentByMe() {
		return this.getRemoteClient() != null && super.getClient() != null && Global.equals(this.getRemoteClient().getClientId(), super.getClient().getClientId());
	}

	public java.lang.String getTag() {
		String extString = super.getExtensionValueJson(SignallingExtensible.getTagExtensionName());
		return JsonSerializer.deserializeString(extString);
	}

	/**
	 * Parsed afresh from the extension JSON on every call. Nothing is cached, so getWasSentByMe
	 * parses it twice.
	 */
	public SignallingRemoteClient getRemoteClient() {
		String extString = super.getExtensionValueJson(SignallingExtensible.getRemoteClientExtensionName());
		return SignallingRemoteClient.fromJson(extString);
	}
}

/*
 * Describes a failed service call: its channel, payload and failure source. The payload is stored
 * as JSON text, raw bytes or both. Each getter fills the missing form from the other on first use
 * and caches it.
 */
package fm.liveswitch;

class SignallingServiceFailureArgs extends SignallingFailureArgs {
	public SignallingServiceFailureArgs(String channel, String dataJson, byte[] dataBytes) {
		__channel = channel;
		__dataJson = dataJson;
		__dataBytes = dataBytes;
	}

	private String __channel;

	public String getChannel() {
		return __channel;
	}

	private byte[] __dataBytes;

	public byte[] getDataBytes() {
		byte[] dataBytes = __dataBytes;
		String dataJson = __dataJson;

		if (dataBytes != null) {
			return dataBytes;
		}

		// The JSON form is a JSON string of Base64, so "AQI=" decodes to bytes {1,2}. A failed
		// decode caches null, but the JSON stays set, so each later call decodes again.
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

	private String __dataJson;

	public String getDataJson() {
		String dataJson = __dataJson;
		byte[] dataBytes = __dataBytes;

		if (dataJson != null) {
			return dataJson;
		}

		if (dataBytes != null) {
			__dataJson = JsonSerializer.serializeString(Base64.encode(dataBytes));
			return __dataJson;
		}

		return null;
	}

	/**
	 * True when bytes were given, or when the JSON decodes as Base64.
	 */
	public boolean getIsBinary() {
		return this.getDataBytes() != null;
	}

	private SignallingFailureSource _source;
	public SignallingFailureSource getSource() {
		return _source;
	}
	public void setSource(SignallingFailureSource value) {
		_source = value;
	}

	/**
	 * Reads the tag from the extension entry and unwraps it as a JSON string.
	 */
	public java.lang.String getTag() {
		String extString = super.getExtensionValueJson(SignallingExtensible.getTagExtensionName());
		return JsonSerializer.deserializeString(extString);
	}
}

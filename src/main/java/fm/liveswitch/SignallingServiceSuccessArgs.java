/*
 * Carries a successful service reply's channel and payload. The payload may arrive as JSON text or
 * raw bytes. Each getter derives the missing form from the other on demand and stores it.
 */
package fm.liveswitch;

class SignallingServiceSuccessArgs extends SignallingSuccessArgs {
	public SignallingServiceSuccessArgs(String channel, String dataJson, byte[] dataBytes) {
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

		// Decoding reads the JSON string, then Base64, so the JSON "AQI=" gives bytes {1,2}.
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

		// Bytes {1,2} become the JSON string "AQI=", stored so later calls skip the encoding.
		if (dataBytes != null) {
			__dataJson = JsonSerializer.serializeString(Base64.encode(dataBytes));
			return __dataJson;
		}

		return null;
	}

	public boolean getIsBinary() {
		return this.getDataBytes() != null;
	}

	/**
	 * The tag is stored as JSON in an extension and returned as a plain string.
	 */
	public java.lang.String getTag() {
		String extString = super.getExtensionValueJson(SignallingExtensible.getTagExtensionName());
		return JsonSerializer.deserializeString(extString);
	}
}

/*
 * Holds the signalling client and timestamp shared by output argument types. The timestamp starts
 * without a value and is replaced on each set.
 */
package fm.liveswitch;

abstract class SignallingOutputArgs extends SignallingExtensible {
	public SignallingOutputArgs() {
	}

	private SignallingClient _client;

	public SignallingClient getClient() {
		return _client;
	}

	public void setClient(SignallingClient value) {
		_client = value;
	}

	private NullableDate __timestamp = new NullableDate();

	public NullableDate getTimestamp() {
		return __timestamp;
	}

	/**
	 * Builds its own NullableDate from the given value's content instead of keeping the caller's
	 * instance.
	 */
	public void setTimestamp(NullableDate value) {
		if (value.getHasValue()) {
			__timestamp = new NullableDate(value.getValue());
		}
		else {
			__timestamp = new NullableDate(null);
		}
	}
}

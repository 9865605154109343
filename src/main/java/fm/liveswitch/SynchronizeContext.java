package fm.liveswitch;

/**
 * Holds the system timestamp used for clock synchronization.
 */
public class SynchronizeContext {

	private long _systemTimestamp;

	/**
	 * Returns an instance of the {@link fm.liveswitch.SynchronizeContext} class.
	 * @param systemTimestamp The system timestamp tick count.
	 */
	public SynchronizeContext(long systemTimestamp) {
		setSystemTimestamp(systemTimestamp);
	}

	/**
	 * The NTP value is ignored; only the system timestamp is kept.
	 */
	@Deprecated
	public SynchronizeContext(long ntpTimestampTicks, long systemTimestamp) {
		setSystemTimestamp(systemTimestamp);
	}

	/**
	 * Alias kept so NTP-named callers read the system timestamp.
	 */
	@Deprecated
	public long getNtpTimestampTicks() {
		return getSystemTimestamp();
	}

	/**
	 * The system timestamp tick count.
	 */
	public long getSystemTimestamp() {
		return _systemTimestamp;
	}

	/**
	 * Alias kept so NTP-named callers write the system timestamp.
	 */
	@Deprecated
	public void setNtpTimestampTicks(long value) {
		setSystemTimestamp(value);
	}

	public void setSystemTimestamp(long value) {
		_systemTimestamp = value;
	}
}

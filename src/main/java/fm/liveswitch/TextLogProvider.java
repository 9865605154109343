package fm.liveswitch;

/**
 * A logging provider that writes log entries to a string.
 */
public class TextLogProvider extends LogProvider {
	private StringBuilder text;
	private Object textLock;
	private IAction1<String> callback;

	public TextLogProvider() {
		text = new StringBuilder();
		textLock = new Object();
	}

	public TextLogProvider(LogLevel minLevel) {
		this();
		super.setLevel(minLevel);
	}

	private void writeLine(String args) {
		synchronized (textLock) {
			StringBuilderExtensions.append(this.text, StringExtensions.concat(args, "\n"));
			// The callback runs under the lock, so its calls are serialized with appends, clear
			// and getText.
			IAction1<String> internalCallback = callback;
			if (internalCallback != null) {
				internalCallback.invoke(args);
			}
		}
	}

	@Override
	public void doLog(LogEvent e) {
		writeLine(generateLogLine(e));
	}

	/**
	 * Returns the buffered text and starts an empty buffer.
	 */
	public String clear() {
		synchronized (textLock) {
			String value = text.toString();
			text = new StringBuilder();
			return value;
		}
	}

	public IAction1<String> getCallback() {
		return callback;
	}

	public String getText() {
		synchronized (textLock) {
			return text.toString();
		}
	}

	public void setCallback(IAction1<String> value) {
		synchronized (textLock) {
			// Buffered text is replayed once to the new callback with its final newline dropped,
			// matching per-line calls. A null value only clears the callback.
			String existingText = text.toString();
			if (value != null && !StringExtensions.isNullOrEmpty(existingText)) {
                value.invoke(existingText.endsWith("\n") ? StringExtensions.substring(existingText, 0, StringExtensions.getLength(existingText) - 1) : existingText);
			}
			callback = value;
		}
	}
}

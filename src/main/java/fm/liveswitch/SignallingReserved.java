/*
 * Builds per-client channel names under a fixed prefix, so client id abc gives the channel
 * /fm/client/abc.
 */
package fm.liveswitch;

class SignallingReserved {
	public SignallingReserved() {
	}

	private static String __clientChannelPrefix = "/fm/client";

	public static String getClientChannel(String clientId) {
		return StringExtensions.format("{0}/{1}", getClientChannelPrefix(), clientId);
	}

	public static String getClientChannelPrefix() {
		return __clientChannelPrefix;
	}
}

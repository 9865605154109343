/*
 * Maps each StreamState and StreamType value handled here to a fixed display name through a chain
 * of equality checks, one branch per constant. A value that matches no branch makes the method
 * throw a RuntimeException wrapping an Exception whose message includes the value's toString text.
 */
package fm.liveswitch;

abstract class StreamStringUtility {

	public StreamStringUtility() {}

	public static String stringifyStreamState(StreamState state) {
		if (Global.equals(state, StreamState.New))
		{
			return "New";
		}
		else if (Global.equals(state, StreamState.Connected))
		{
			return "Connected";
		}
		else if (Global.equals(state, StreamState.Connecting))
		{
			return "Connecting";
		}
		else if (Global.equals(state, StreamState.Initializing))
		{
			return "Initializing";
		}
		else if (Global.equals(state, StreamState.Closing))
		{
			return "Closing";
		}
		else if (Global.equals(state, StreamState.Closed))
		{
			return "Closed";
		}
		else if (Global.equals(state, StreamState.Failed))
		{
			return "Failed";
		}
		else if (Global.equals(state, StreamState.Failing))
		{
			return "Failing";
		}

		// Reached only when no branch above matched, so a StreamState constant without a branch
		// here ends up at this throw.
		throw new RuntimeException(new Exception(StringExtensions.concat("Unknown stream state: {0}", state.toString())));
	}

	public static String stringifyStreamType(StreamType type) {
		if (Global.equals(type, StreamType.Audio))
		{
			return "Audio";
		}
		else if (Global.equals(type, StreamType.Video))
		{
			return "Video";
		}
		else if (Global.equals(type, StreamType.Application))
		{
			return "Application";
		}
		else if (Global.equals(type, StreamType.Message))
		{
			return "Message";
		}
		else if (Global.equals(type, StreamType.Text))
		{
			return "Text";
		}

		// As with states, a StreamType without a matching branch falls through to this throw.
		throw new RuntimeException(new Exception(StringExtensions.concat("Unknown stream type: {0}", type.toString())));
	}
}

/*
 * Converts a media intent between its semicolon-separated text form, such as video;send;recv, and
 * an object holding a video flag and a local stream direction. parse splits the text on semicolons
 * and hands video intents to VideoIntent.parseVideo, returning null for anything else. deserialize
 * reads already-split parts into an existing instance, and serialize writes the flag and direction
 * back out as text.
 */
package fm.liveswitch;

abstract class MediaIntent {
	public MediaIntent() {
	}

	private static ILog _log = Log.getLogger(MediaIntent.class);
	private static String _video = "video";
	private static String _send = "send";
	private static String _recv = "recv";

	public static void deserialize(String[] value, MediaIntent mediaIntent) {
	    boolean sendSpecified = false;
	    boolean receiveSpecified = false;
	    for (int i = 0; i < value.length; i++) {
	        String intentPart = value[i];
	        String intentPartTypeAndStatus[] = StringExtensions.split(intentPart, new char[0]);
	        if (ArrayExtensions.getLength(intentPartTypeAndStatus) > 0) {
	            String intentPartType = intentPartTypeAndStatus[0];
	            if (Global.equals(intentPartType, _send)) {
	                sendSpecified = true;
	            } else if (Global.equals(intentPartType, _recv)) {
	                receiveSpecified = true;
	            } else if (Global.equals(intentPartType, _video)) {
	                // Only ever sets the flag to true, so an instance passed to deserialize keeps
	                // any true flag it already had.
	                mediaIntent.setIsVideo(true);
	            }
	        }
	    }
	    // Inactive is kept when neither send nor recv appears; for example, parts video and send
	    // give SendOnly, while video alone gives Inactive.
	    StreamDirection direction = StreamDirection.Inactive;
	    if (sendSpecified && receiveSpecified) {
	        direction = StreamDirection.SendReceive;
	    } else if (sendSpecified) {
	        direction = StreamDirection.SendOnly;
	    } else if (receiveSpecified) {
	        direction = StreamDirection.ReceiveOnly;
	    }
	    mediaIntent.setLocalDirection(direction);
	}
	public static MediaIntent parse(String value) {
	    String intentTypeStatus[] = StringExtensions.split(value, new char[]{';'});
	    if (ArrayExtensions.getLength(intentTypeStatus) > 0 && Global.equals(intentTypeStatus[0], _video)) {
	        return VideoIntent.parseVideo(intentTypeStatus);
	    } else {
	        // Input whose first part is not video, such as send;recv, yields null, so callers must
	        // check the result.
	        return null;
	    }
	}
	private boolean _isVideo;
	public boolean getIsVideo() {
		return _isVideo;
	}
	private StreamDirection _localDirection;
	public StreamDirection getLocalDirection() {
		return _localDirection;
	}
	public String serialize() {
	    String result = getIsVideo() ? _video : "";
	    // Unset is written the same as SendReceive, so a video intent with no direction serializes
	    // as video;send;recv, while Inactive appends nothing.
	    if (Global.equals(getLocalDirection(), StreamDirection.SendReceive) || Global.equals(getLocalDirection(), StreamDirection.Unset)) {
	        if (Global.equals(getLocalDirection(), StreamDirection.Unset)) {
	            _log.warn("Stream has local direction unset, assuming send/recv.");
	        }
	        result = StringExtensions.concat(new String[]{result, ";", _send, ";", _recv});
	    } else if (Global.equals(getLocalDirection(), StreamDirection.SendOnly)) {
	        // A non-video SendOnly intent yields ;send, with a leading separator because result
	        // starts empty.
	        result = StringExtensions.concat(result, ";", _send);
	    } else if (Global.equals(getLocalDirection(), StreamDirection.ReceiveOnly)) {
	        result = StringExtensions.concat(result, ";", _recv);
	    }
	    return result;
	}
	public void setIsVideo(boolean value) {
		_isVideo = value;
	}

	public void setLocalDirection(StreamDirection value) {
		_localDirection = value;
	}

}

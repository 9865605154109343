// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

import org.json.JSONException;
import org.json.JSONObject;

/** An SDP offer or answer, carried between the peers as JSON by the signalling. */
public class SessionDescription {
    private final SessionDescriptionType type;
    private final String sdp;

    public SessionDescription(SessionDescriptionType type, String sdp) {
        this.type = type;
        this.sdp = sdp;
    }

    public SessionDescriptionType getType() {
        return type;
    }

    public String getSdpMessage() {
        return sdp;
    }

    /** The session id of the o= line, or null. */
    public String getSessionId() {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("o=")) {
                String[] parts = line.split(" ");
                return parts.length > 1 ? parts[1] : null;
            }
        }
        return null;
    }

    public String toJson() {
        try {
            return new JSONObject().put("type", type.name().toLowerCase()).put("sdp", sdp).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text is no session description. */
    public static SessionDescription fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String type = object.getString("type");
            SessionDescriptionType descriptionType = type.equals("offer") ? SessionDescriptionType.Offer
                    : type.equals("answer") ? SessionDescriptionType.Answer : null;
            return descriptionType == null ? null : new SessionDescription(descriptionType, object.getString("sdp"));
        } catch (JSONException e) {
            return null;
        }
    }
}

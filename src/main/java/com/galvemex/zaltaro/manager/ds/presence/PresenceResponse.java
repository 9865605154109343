package com.galvemex.zaltaro.manager.ds.presence;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The presence the care professional publishes in a rendezvous room: who it is, the conference session
 * and the ICE servers for the call. For example
 * {"sessionId":"s1","firstName":"Ann","lastName":"Lee","imageUrl":null,"anonymous":false,
 *  "iceServers":[{"url":"turn:turn.example:3478","username":"u","credential":"c"}]}
 */
public class PresenceResponse {
    private final String sessionId;
    private final String firstName;
    private final String lastName;
    private final String imageUrl;
    private final Boolean anonymous;
    private final List<IceServer> iceServers;

    public PresenceResponse(String sessionId, String firstName, String lastName, String imageUrl, Boolean anonymous,
                            List<IceServer> iceServers) {
        this.sessionId = sessionId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.imageUrl = imageUrl;
        this.anonymous = anonymous;
        this.iceServers = iceServers;
    }

    /**
     * Missing fields are null, a missing "anonymous" is false and missing ICE servers an empty list.
     *
     * @throws JSONException when the text is no JSON object
     */
    public static PresenceResponse fromString(String json) throws JSONException {
        final JSONObject object = new JSONObject(json);
        final List<IceServer> iceServers = new ArrayList<>();
        final JSONArray servers = object.optJSONArray("iceServers");
        if (servers != null) {
            for (int i = 0; i < servers.length(); i++) {
                final JSONObject server = servers.getJSONObject(i);
                iceServers.add(new IceServer(server.getString("url"), optString(server, "username"), optString(server, "credential")));
            }
        }
        return new PresenceResponse(optString(object, "sessionId"), optString(object, "firstName"),
                optString(object, "lastName"), optString(object, "imageUrl"), object.optBoolean("anonymous", false), iceServers);
    }

    private static String optString(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key, null);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }
}

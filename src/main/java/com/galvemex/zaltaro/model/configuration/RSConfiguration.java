package com.galvemex.zaltaro.model.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The parameters the managers read, by key: ESOL_SIGNALING_URL, BACKEND_API_KEY and USER_AGENT come
 * from the app; the presence instance id and the channel and session id prefixes have defaults here.
 */
public class RSConfiguration {

    public static final String SIGNALING_URL = "ESOL_SIGNALING_URL";
    public static final String PRESENCE_INSTANCE_ID = "DSM_PARAM_PRESENCE_INSTANCE_ID_KEY";
    public static final String RID_CHANNEL_NAME_PREFIX = "ESOL_SIGNALING_RID_CHANNEL_NAME_PREFIX";
    public static final String RID_SESSION_ID_PREFIX = "ESOL_SIGNALING_RID_SESSION_ID_PREFIX";

    private final Map<String, Object> parameters = new HashMap<>();

    public RSConfiguration() {
        // One instance id per app run, so the server can tell this phone's presence apart.
        parameters.put(PRESENCE_INSTANCE_ID, UUID.randomUUID().toString());
        parameters.put(RID_CHANNEL_NAME_PREFIX, "/rid/");
        // The conference drops the first character: the session of room "r1" is "rid-r1".
        parameters.put(RID_SESSION_ID_PREFIX, "/rid-");
    }

    /**
     * The value comes first and the key second.
     */
    public synchronized void setParameter(Object value, String key) {
        parameters.put(key, value);
    }

    public synchronized Object getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * A copy, so later changes do not reach a manager that is running.
     */
    public synchronized Map<String, Object> getParameters() {
        return new HashMap<>(parameters);
    }
}

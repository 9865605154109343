package com.galvemex.zaltaro.manager.ds.presence;

/**
 * A STUN or TURN server from the presence payload. The username and credential are null for STUN.
 */
public class IceServer {
    private final String url;
    private final String username;
    private final String credential;

    public IceServer(String url, String username, String credential) {
        this.url = url;
        this.username = username;
        this.credential = credential;
    }

    public String getURL() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getCredential() {
        return credential;
    }
}

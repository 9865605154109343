package com.galvemex.zaltaro.model.authentication;

import com.galvemex.zaltaro.common.error.ZaltaRoError;

/**
 * Bound to RSAuthentication; the token is passed only in STARTED.
 */
public interface RSAuthenticationObserver {
    void didChangeAuthenticationState(RSAuthenticationState authState, String authToken, ZaltaRoError error);

    boolean initializeAuthenticationState(RSAuthenticationState authState, String authToken);
}

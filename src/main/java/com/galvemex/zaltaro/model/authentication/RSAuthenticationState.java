/*
 * The four authentication states passed to RSAuthenticationObserver's state-change and
 * initialization callbacks.
 */
package com.galvemex.zaltaro.model.authentication;

public enum RSAuthenticationState {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING
}

package com.galvemex.zaltaro.model.conference;

/**
 * Registered with the Conference: receives its state without keeping it running.
 */
public interface ConferenceObserver extends ConferenceDelegate {
}

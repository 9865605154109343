package com.galvemex.monitoring;

/** Whether the user has given or withdrawn consent to activity data. */
public enum MOActivityDataConsentState {
    UNKNOWN,
    GIVEN,
    WITHDRAWN,
}

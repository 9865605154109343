package com.galvemex.monitoring;

/** Action a double tap on the device triggers. */
public enum MODoubleTapControlAction {
    NONE,
    STREAMPAUSERESUME,
    VOICEASSISTANT,
}

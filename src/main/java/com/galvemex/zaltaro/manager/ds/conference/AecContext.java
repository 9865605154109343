package com.galvemex.zaltaro.manager.ds.conference;

/**
 * The echo cancellation shared by the call's microphone and loudspeaker audio.
 */
public class AecContext extends fm.icelink.AecContext {
}

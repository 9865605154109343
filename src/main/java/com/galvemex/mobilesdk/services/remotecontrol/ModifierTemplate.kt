package com.galvemex.mobilesdk.services.remotecontrol

/**
 * This enum represents the types of modifier templates that can be selected during a Remote Control session.
 */
enum class ModifierTemplate {
    /**
     * Reordering these constants changes their ordinal values and compareTo results, so append new
     * ones.
     */
    SPEECH_IN_QUIET_CLARITY,
    SPEECH_IN_QUIET_COMFORT,
    SPEECH_IN_NOISE_CLARITY,
    SPEECH_IN_NOISE_COMFORT,
    NOISE_CLARITY,
    NOISE_COMFORT,
    MUSIC_MORE_BASS,
    MUSIC_MORE_TREBLE,
    SPEECH_IN_QUIET_REVERBERANT_CLARITY,
    SPEECH_IN_QUIET_REVERBERANT_COMFORT,
    IN_CAR_CLARITY,
    IN_CAR_COMFORT,
    TV_CLARITY,
    TV_MORE_SOUND
}

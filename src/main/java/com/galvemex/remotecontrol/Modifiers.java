package com.galvemex.remotecontrol;

/**
 Supported types of {@link ModifierValues} and {@link ModifierLevels} values.
 */
public enum Modifiers {
    
    /** Volume control. */
    VOLUME,
    /** Bass control. */
    BASS,
    /** Mid control. */
    MIDDLE,
    /** Treble control. */
    TREBLE,
    /** Noise reduction control. */
    NOISE_REDUCTION,
    /** Focus control. */
    FOCUS,
    /** Soft loud sounds setting. */
    SOFT_LOUD_SOUNDS,
    /**
     * A constant separate from VOLUME. Both may appear as keys in one ModifierValues or
     * ModifierLevels map.
     */
    VC_VOLUME,
    /** Mute control. */
    MUTE,
    /** Ambient balance control. */
    AMBIENT_BALANCE,
    /** Tinnitus noiser control. */
    TINNITUS_NOISER
}

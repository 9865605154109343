package com.galvemex.remotecontrol;

/**
 * Enumerates the save status of a Preset.
 */
public enum PresetSaveStatus {
    /**
     * The preset is saveable.
     */
    SAVEABLE,

    /**
     * Constants keep their declared order, and SAVEABLE has ordinal 0.
     */
    TOGGLE_FULL_CUSTOM,

    TOGGLE_FULL_FITTED
}

package com.galvemex.remotecontrol;

import g.n0_2;

/** Callback that localizes the purpose of a predefined preset. */
public interface PresetPurposeLocalizationCallback {
    /**
     * Maps one PredefinedPresetPurpose to display text. It is supplied by the caller of
     * initializeRemoteControlComponentAsync.
     */
    @n0_2
    String localize(@n0_2 PredefinedPresetPurpose predefinedPresetPurpose);
}

package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Callback that localizes the purpose of a predefined preset. */
public interface PresetPurposeLocalizationCallback {
    /**
     * Maps one PredefinedPresetPurpose to display text. It is supplied by the caller of
     * initializeRemoteControlComponentAsync.
     */
    @NonNull
    String localize(@NonNull PredefinedPresetPurpose predefinedPresetPurpose);
}

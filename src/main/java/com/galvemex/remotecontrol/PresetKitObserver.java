package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** Observer for events related to presets. */
public interface PresetKitObserver {
    /** @param preset Current active preset. */
    void activePresetChanged(Preset preset);

    /** Triggered whenever the current custom preset in the toggle functionality changes. */
    void customPresetInToggleChanged(Preset preset);

    /** Triggered when a list of deletable presets on exceeding base program limit is available.
     * @param presetIds The ids of the deletable presets.
     */
    void listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(@NonNull ArrayList<Integer> presetIds);

    /** Triggered when a list of deletable presets on exceeding custom preset limit is available.
     * @param presetIds The ids of the deletable presets.
     */
    void listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(@NonNull ArrayList<Integer> presetIds);

    /** Triggered when the content of a preset changes. */
    void presetContentChanged(@NonNull Preset preset);

    /** Triggered when the list of presets changes or has been requested.
     * @param presets List of presets
     * @param deletableCustomPresetIds list of ids of the presets which can be deleted
     */
    void presetListChanged(@NonNull ArrayList<Preset> presets, @NonNull ArrayList<Integer> deletableCustomPresetIds);

    /** Triggered whenever the toggle sequence ordering changes. */
    void toggleSequenceOrderingChanged(@NonNull ArrayList<Integer> ids);

}

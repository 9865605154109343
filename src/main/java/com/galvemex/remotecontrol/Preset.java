/*
 * Carries the full description of one preset as final fields that the constructor fills once and
 * the getters hand back unchanged. Instances reach clients through PresetKitObserver callbacks
 * such as presetListChanged and presetContentChanged. The class defines no equals or hashCode, so
 * two presets holding the same values are equal only when they are the same object.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** This class holds the detailed information on a preset, including its modifier levels. */
public final class Preset {
    /**
     * Fields are package-private, so other code in this package can read them directly without the
     * getters.
     */
    final int id;
    final int baseProgramId;
    final PresetType presetType;
    final String displayName;
    final FactoryPresetTypeBox factoryPresetType;
    final ProgramInstanceKey programInstanceKey;
    final StreamingSourceInfo streamingSourceInfo;
    final SoundTypeBox dominantSoundType;
    final ModifierLevels leftModifierLevels;
    final ModifierLevels rightModifierLevels;
    final ModifierTemplateSet availableModifierTemplates;
    final ModifierTemplateSelection selectedModifierTemplate;
    final boolean supportsEAdjust;
    final boolean canBeDeleted;
    final PresetDeleteStatus deleteStatus;
    /**
     * A mutable ArrayList held by reference, so changes made through the caller's original list
     * also show up in this preset.
     */
    final ArrayList<EnableableProgramType> enablingOfPersistedModifications;

    public Preset(int id,
                  int baseProgramId,
                  @NonNull PresetType presetType,
                  String displayName,
                  FactoryPresetTypeBox factoryPresetType,
                  ProgramInstanceKey programInstanceKey,
                  StreamingSourceInfo streamingSourceInfo,
                  @NonNull SoundTypeBox dominantSoundType,
                  ModifierLevels leftModifierLevels,
                  ModifierLevels rightModifierLevels,
                  ModifierTemplateSet availableModifierTemplates,
                  @NonNull ModifierTemplateSelection selectedModifierTemplate,
                  boolean supportsEAdjust,
                  boolean canBeDeleted,
                  @NonNull PresetDeleteStatus deleteStatus,
                  @NonNull ArrayList<EnableableProgramType> enablingOfPersistedModifications) {
        this.id = id;
        this.baseProgramId = baseProgramId;
        this.presetType = presetType;
        this.displayName = displayName;
        this.factoryPresetType = factoryPresetType;
        this.programInstanceKey = programInstanceKey;
        this.streamingSourceInfo = streamingSourceInfo;
        this.dominantSoundType = dominantSoundType;
        this.leftModifierLevels = leftModifierLevels;
        this.rightModifierLevels = rightModifierLevels;
        this.availableModifierTemplates = availableModifierTemplates;
        this.selectedModifierTemplate = selectedModifierTemplate;
        this.supportsEAdjust = supportsEAdjust;
        this.canBeDeleted = canBeDeleted;
        this.deleteStatus = deleteStatus;
        this.enablingOfPersistedModifications = enablingOfPersistedModifications;
    }

    /** Modifier templates available for this preset. */
    public ModifierTemplateSet getAvailableModifierTemplates() {
        return availableModifierTemplates;
    }

    public int getBaseProgramId() {
        return baseProgramId;
    }

    /** Whether the preset can be deleted. */
    public boolean getCanBeDeleted() {
        // A flag fixed at construction and independent of deleteStatus, which this class never
        // consults or updates.
        return canBeDeleted;
    }

    /** Deletion status of the preset */
    @NonNull
    public PresetDeleteStatus getDeleteStatus() {
        return deleteStatus;
    }

    /** Display name of the preset. */
    public String getDisplayName() {
        return displayName;
    }

    /** Dominant sound type of the preset. */
    @NonNull
    public SoundTypeBox getDominantSoundType() {
        return dominantSoundType;
    }

    /** EnableableProgramTypes for which persisted modifications were applied. */
    @NonNull
    public ArrayList<EnableableProgramType> getEnablingOfPersistedModifications() {
        // Returns the stored list itself, so a caller that adds or removes elements changes this
        // preset for every other holder of it.
        return enablingOfPersistedModifications;
    }

    /** Factory preset type of the preset. */
    public FactoryPresetTypeBox getFactoryPresetType() {
        return factoryPresetType;
    }

    public int getId() {
        return id;
    }

    /**
     * Left and right levels are separate objects passed independently; nothing here ties them
     * together or checks that both are present.
     */
    public ModifierLevels getLeftModifierLevels() {
        return leftModifierLevels;
    }

    /** Type of the preset. */
    @NonNull
    public PresetType getPresetType() {
        return presetType;
    }

    /** Program instance key of the preset. */
    public ProgramInstanceKey getProgramInstanceKey() {
        return programInstanceKey;
    }

    public ModifierLevels getRightModifierLevels() {
        return rightModifierLevels;
    }

    /** Selected modifier template of the preset. */
    @NonNull
    public ModifierTemplateSelection getSelectedModifierTemplate() {
        return selectedModifierTemplate;
    }

    public StreamingSourceInfo getStreamingSourceInfo() {
        return streamingSourceInfo;
    }

    /** Whether E-Adjust is supported by the preset. */
    public boolean getSupportsEAdjust() {
        return supportsEAdjust;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, separated by commas with no spaces, and a
        // null field prints as null. For example, id 3 and baseProgramId 1 start the text as
        // Preset{id=3,baseProgramId=1,presetType=... It ends with the list's own toString, such as
        // enablingOfPersistedModifications=[] for an empty list, followed by the closing brace.
        return "Preset{" +
                "id=" + id + "," +
                "baseProgramId=" + baseProgramId + "," +
                "presetType=" + presetType + "," +
                "displayName=" + displayName + "," +
                "factoryPresetType=" + factoryPresetType + "," +
                "programInstanceKey=" + programInstanceKey + "," +
                "streamingSourceInfo=" + streamingSourceInfo + "," +
                "dominantSoundType=" + dominantSoundType + "," +
                "leftModifierLevels=" + leftModifierLevels + "," +
                "rightModifierLevels=" + rightModifierLevels + "," +
                "availableModifierTemplates=" + availableModifierTemplates + "," +
                "selectedModifierTemplate=" + selectedModifierTemplate + "," +
                "supportsEAdjust=" + supportsEAdjust + "," +
                "canBeDeleted=" + canBeDeleted + "," +
                "deleteStatus=" + deleteStatus + "," +
                "enablingOfPersistedModifications=" + enablingOfPersistedModifications +
            "}";
    }

}

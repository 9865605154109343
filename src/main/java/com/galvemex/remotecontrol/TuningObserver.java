package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Observer callback for getting tuning notifications
 */
public interface TuningObserver {
    /**
     * Called when the adjusted situation has changed
     *
     * Use TuningService::SetAndActivateModifierValuesAsync to actually apply values.
     *
     * @param adjustedPreset is the adjusted preset which can be adjusted
     *
     * @param adjustedProgramType is the program to be adjusted
     */
    public void adjustedSituationChanged(
            @NonNull Preset adjustedPreset,
            @NonNull ProgramType adjustedProgramType);
    /**
     * Called when a adjustment session has been started
     *
     * Use TuningService::SetAndActivateModifierValuesAsync to actually apply values.
     *
     * @param adjustedPreset is the adjusted preset which can be adjusted
     *
     * @param adjustedProgramType is the program to be adjusted
     */
    public void adjustmentSessionStarted(
            @NonNull Preset adjustedPreset,
            @NonNull ProgramType adjustedProgramType);
    /**
     * Called when a adjustment session has been stopped
     */
    public void adjustmentSessionStopped(@NonNull AdjustmentStoppedReason reason);
    /**
     * Called with whether all persisted modifiers are enabled
     */
    public void allPersistedModifiersEnabled(@NonNull Tristate areAllPersistedModifiersEnabled);
    /**
     * Called when a adjustment session starting has failed
     */
    public void startAdjustmentSessionFailed(@NonNull AdjustmentStoppedReason reason);
}

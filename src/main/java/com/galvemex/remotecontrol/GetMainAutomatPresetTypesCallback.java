package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 Provides the available Main Automat program types asynchronously.
 */
public interface GetMainAutomatPresetTypesCallback {
    
    void onGetMainAutomatPresetTypesCompleted(@NonNull ArrayList<ProgramType> mainAutomatPresetTypes);
    
}

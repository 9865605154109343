package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 A single request of a {@link Device} for receiving a predefined preset
 */
public final class PredefinedPresetRequest {
    
    /**
     * Both fields are declared non-null but not checked here. The class has no equals or hashCode,
     * so requests compare by identity.
     */
    public PredefinedPresetRequest(
            @NonNull PredefinedPresetPurpose purpose,
            @NonNull String displayName) {
        this.purpose = purpose;
        this.displayName = displayName;
    }
    
    /** The purpose of this predefined preset request */
    @NonNull
    public PredefinedPresetPurpose getPurpose() {
        return purpose;
    }
    
    /** A speaking name of this predefined preset request */
    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PredefinedPresetRequest");
        builder.append("{");
        builder.append("purpose=");
        builder.append(purpose);
        builder.append(",");
        builder.append("displayName=");
        builder.append(displayName);
        builder.append("}");
        return builder.toString();
    }

    final PredefinedPresetPurpose purpose;

    final String displayName;

}

/*
 * Pairs a ProgramType with a flag saying whether it is enabled; both are fixed at construction,
 * read back through getters and printed by toString.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 Represents an enableable program type.
 */
public final class EnableableProgramType {
    
    public EnableableProgramType(
            @NonNull ProgramType programType,
            boolean isEnabled) {
        this.programType = programType;
        this.isEnabled = isEnabled;
    }
    
    /** The program type. */
    @NonNull
    public ProgramType getProgramType() {
        return programType;
    }
    
    /**
     Information whether the program type is enabled.
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public String toString() {
        // For example, an enabled type prints as
        // EnableableProgramType{programType=<type>,isEnabled=true}.
        StringBuilder builder = new StringBuilder();
        builder.append("EnableableProgramType");
        builder.append("{");
        builder.append("programType=");
        builder.append(programType);
        builder.append(",");
        builder.append("isEnabled=");
        builder.append(isEnabled);
        builder.append("}");
        return builder.toString();
    }

    final ProgramType programType;

    final boolean isEnabled;

}

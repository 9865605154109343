/*
 * Pairs a program type with a short instance key to identify one program instance, as carried in
 * Preset. It defines no equals or hashCode, so keys compare by identity.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Holds the key of a program instance. */
public final class ProgramInstanceKey {
    final ProgramType programType;
    /**
     * A Java short, so values range from -32768 to 32767.
     */
    final short instanceKey;

    public ProgramInstanceKey(@NonNull ProgramType programType,
                              short instanceKey) {
        this.programType = programType;
        this.instanceKey = instanceKey;
    }

    public short getInstanceKey() {
        return instanceKey;
    }

    @NonNull
    public ProgramType getProgramType() {
        return programType;
    }

    @Override
    public String toString() {
        return "ProgramInstanceKey{" +
                "programType=" + programType + "," +
                "instanceKey=" + instanceKey +
            "}";
    }

}

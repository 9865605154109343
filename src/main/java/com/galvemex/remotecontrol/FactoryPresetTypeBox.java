/*
 * Wraps a single FactoryPresetType in an immutable holder; the value is set once by the
 * constructor and read back through getUnboxed.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class FactoryPresetTypeBox {
    
    public FactoryPresetTypeBox(
            @NonNull FactoryPresetType unboxed) {
        this.unboxed = unboxed;
    }
    
    @NonNull
    public FactoryPresetType getUnboxed() {
        return unboxed;
    }

    @Override
    public String toString() {
        // Renders as FactoryPresetTypeBox{unboxed=...}, using the wrapped type's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("FactoryPresetTypeBox");
        builder.append("{");
        builder.append("unboxed=");
        builder.append(unboxed);
        builder.append("}");
        return builder.toString();
    }

    final FactoryPresetType unboxed;

}

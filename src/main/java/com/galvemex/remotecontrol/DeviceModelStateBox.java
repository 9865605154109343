/*
 * Wraps a single DeviceModelState in an immutable holder whose one field is set by the constructor
 * and read back through getUnboxed.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class DeviceModelStateBox {
    
    public DeviceModelStateBox(
            @NonNull DeviceModelState unboxed) {
        this.unboxed = unboxed;
    }
    
    @NonNull
    public DeviceModelState getUnboxed() {
        return unboxed;
    }

    @Override
    public String toString() {
        // Renders as DeviceModelStateBox{unboxed=...}, using the wrapped state's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceModelStateBox");
        builder.append("{");
        builder.append("unboxed=");
        builder.append(unboxed);
        builder.append("}");
        return builder.toString();
    }

    final DeviceModelState unboxed;

}

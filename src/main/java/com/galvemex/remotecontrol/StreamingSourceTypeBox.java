/*
 * Wraps one StreamingSourceType, which is set once by the constructor and returned unchanged by
 * getUnboxed. StreamingSourceInfo holds its source type in this wrapper.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Boxed StreamingSourceType
 */
public final class StreamingSourceTypeBox {
    
    final StreamingSourceType unboxed;

    public StreamingSourceTypeBox(@NonNull StreamingSourceType unboxed) {
        this.unboxed = unboxed;
    }

    @NonNull
    public StreamingSourceType getUnboxed() {
        return this.unboxed;
    }

    @Override
    public String toString() {
        return "StreamingSourceTypeBox{" +
                "unboxed=" + this.unboxed +
        "}";
    }
}

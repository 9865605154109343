package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Container for the enum SoundType that can be used in djinni interfaces. */
public final class SoundTypeBox {
    /**
     * Equality is by identity, so two boxes holding the same SoundType are not equal.
     */
    final SoundType unboxed;

    public SoundTypeBox(@NonNull SoundType unboxed) {
        this.unboxed = unboxed;
    }

    @NonNull
    public SoundType getUnboxed() {
        return unboxed;
    }

    @Override
    public String toString() {
        return "SoundTypeBox{" +
                "unboxed=" + unboxed +
            "}";
    }

}

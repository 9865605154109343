package com.galvemex.remotecontrol;

import g.n0_2;

/** Container for the enum SoundType that can be used in djinni interfaces. */
public final class SoundTypeBox {
    /**
     * Equality is by identity, so two boxes holding the same SoundType are not equal.
     */
    final SoundType unboxed;

    public SoundTypeBox(@n0_2 SoundType unboxed) {
        this.unboxed = unboxed;
    }

    @n0_2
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

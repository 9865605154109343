package com.galvemex.remotecontrol;

/**
 * Used to store the range of volume states
 *
 * The range borders are allowed to be asymmetrical, meaning nominal - min != max - nominal.
 */
public final class VolumeRange {
    /**
     * The minimum possible volume state
     */
    final byte min;
    /**
     * The maximum possible volume state
     */
    final byte max;
    /**
     * The nominal volume state
     */
    final byte nominal;

    /**
     * Stored as given; nothing enforces min <= nominal <= max. Values are signed bytes in
     * -128..127, e.g. min -10, nominal 0, max 6 is an allowed asymmetric range.
     */
    public VolumeRange(
            byte min,
            byte max,
            byte nominal) {
        this.min = min;
        this.max = max;
        this.nominal = nominal;
    }

    /**
     * The maximum possible volume state
     */
    public byte getMax() {
        return this.max;
    }

    /**
     * The minimum possible volume state
     */
    public byte getMin() {
        return this.min;
    }

    /**
     * The nominal volume state
     */
    public byte getNominal() {
        return this.nominal;
    }

    @Override
    public String toString() {
        return "VolumeRange{" +
                "min=" + this.min +
                "," + "max=" + this.max +
                "," + "nominal=" + this.nominal +
        "}";
    }
}

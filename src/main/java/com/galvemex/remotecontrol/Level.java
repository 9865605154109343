/*
 * Describes one adjustable modifier level as a range, a step count, a nominal value and a current
 * value, all immutable, with field-wise equality and hashing.
 */
package com.galvemex.remotecontrol;

/**
 Parameters of a single leveled `Modifiers`.
 */
public final class Level {
    
    /**
     * Values are stored as passed; nothing checks that value or nominalValue lie between minValue
     * and maxValue, or that numSteps is positive.
     */
    public Level(
            double minValue,
            double maxValue,
            int numSteps,
            double nominalValue,
            double value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.numSteps = numSteps;
        this.nominalValue = nominalValue;
        this.value = value;
    }
    
    /** Minimum value of the modifier. */
    public double getMinValue() {
        return minValue;
    }
    
    /** Maximum value of the modifier. */
    public double getMaxValue() {
        return maxValue;
    }
    
    /** Descrete steps between min and max. */
    public int getNumSteps() {
        return numSteps;
    }
    
    /** The nominal value of the modifier. */
    public double getNominalValue() {
        return nominalValue;
    }
    
    /** The modifier's current value. */
    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Doubles are rendered with Double.toString, so a whole number such as 3 prints as 3.0.
        StringBuilder builder = new StringBuilder();
        builder.append("Level");
        builder.append("{");
        builder.append("minValue=");
        builder.append(minValue);
        builder.append(",");
        builder.append("maxValue=");
        builder.append(maxValue);
        builder.append(",");
        builder.append("numSteps=");
        builder.append(numSteps);
        builder.append(",");
        builder.append("nominalValue=");
        builder.append(nominalValue);
        builder.append(",");
        builder.append("value=");
        builder.append(value);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Level)) {
            return false;
        }
        Level other = (Level) obj;
        // Each double is compared with ==, so the match is exact with no tolerance.
        return this.minValue == other.minValue
                && this.maxValue == other.maxValue
                && this.numSteps == other.numSteps
                && this.nominalValue == other.nominalValue
                && this.value == other.value;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each double is folded into an int by XORing the high 32 bits of its IEEE bit pattern
        // into the low 32 and truncating; for 1.0 the bits are 0x3FF0000000000000, giving
        // 0x3FF00000.
        result = 31 * result + (int)(Double.doubleToLongBits(this.minValue) ^ (Double.doubleToLongBits(this.minValue) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(this.maxValue) ^ (Double.doubleToLongBits(this.maxValue) >>> 32));
        // numSteps is already an int and is mixed in directly.
        result = 31 * result + numSteps;
        result = 31 * result + (int)(Double.doubleToLongBits(this.nominalValue) ^ (Double.doubleToLongBits(this.nominalValue) >>> 32));
        // Each step multiplies the running result by 31 before adding the next field, so swapping
        // two field values usually changes the hash.
        result = 31 * result + (int)(Double.doubleToLongBits(this.value) ^ (Double.doubleToLongBits(this.value) >>> 32));
        return result;
    }

    final double minValue;

    final double maxValue;

    final int numSteps;

    final double nominalValue;

    final double value;

}

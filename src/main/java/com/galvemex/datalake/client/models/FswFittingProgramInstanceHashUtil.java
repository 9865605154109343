package com.galvemex.datalake.client.models;

/**
 * Utility class for hash code calculations involving {@code ComponentsFswFittingProgramInstance010} fields.
 * 
 * The hash algorithm adds the hash code of the field to the current hash and
 * multiplies the sum by the given multiplier.
 */
public final class FswFittingProgramInstanceHashUtil {

    /**
     * Computes hash code by adding an FSW fitting program instance's hash code to the
     * current hash value and multiplying by the prime number.
     *
     * @param fswFittingProgramInstance The ComponentsFswFittingProgramInstance010 to include in the hash calculation. Must not be {@code null}.
     * @param currentHash The current hash accumulated from previous field calculations.
     * @param prime The multiplier.
     * @return The updated hash value including the FSW fitting program instance's hash code.
     * @see ComponentsFswFittingProgramInstance010#hashCode()
     */
    public static int hashWithFswFittingProgramInstance(ComponentsFswFittingProgramInstance010 fswFittingProgramInstance, int currentHash, int prime) {
        // A null instance throws NullPointerException. The add-then-multiply order means (1 + 9) *
        // 31 = 310. Changing the order of fields or steps changes every resulting hash, and
        // overflow wraps.
        return (currentHash + fswFittingProgramInstance.hashCode()) * prime;
    }

}

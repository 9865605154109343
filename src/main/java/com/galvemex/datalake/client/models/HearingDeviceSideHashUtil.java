package com.galvemex.datalake.client.models;

/**
 * Utility class for hash code calculations involving {@code ComponentsHearingDeviceSide010} objects.
 * 
 * The hash algorithm adds the hash code of the field to the current hash and
 * multiplies the sum by the given multiplier.
 */
public final class HearingDeviceSideHashUtil {

    /**
     * Computes hash code by adding the hearing device side's hash code to the current hash value
     * and multiplying by the prime number.
     *
     * @param hearingDeviceSide The ComponentsHearingDeviceSide010 to include in the hash calculation. Must not be {@code null}.
     * @param currentHash The current hash accumulated from previous field calculations.
     * @param prime The multiplier.
     * @return The updated hash value including the hearing device side's hash code.
     * @see ComponentsHearingDeviceSide010#hashCode()
     */
    public static int hashWithHearingDeviceSide(ComponentsHearingDeviceSide010 hearingDeviceSide, int currentHash, int prime) {
        // A null side throws NullPointerException. The sum is formed before multiplying, so every
        // field's hash is scaled: (3 + 4) * 31 = 217. Overflow wraps without error.
        return (currentHash + hearingDeviceSide.hashCode()) * prime;
    }

}

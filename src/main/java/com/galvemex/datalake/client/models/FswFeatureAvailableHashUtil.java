package com.galvemex.datalake.client.models;

/**
 * Utility class for hash code calculations involving {@code ComponentsFswFeatureAvailable010} objects.
 * 
 * The hash algorithm adds the hash code of the field to the current hash and
 * multiplies the sum by the given multiplier.
 */
public final class FswFeatureAvailableHashUtil {

    /**
     * Computes hash code by adding the available flag's hash code to the current hash value
     * and multiplying by the prime number.
     *
     * @param available The ComponentsFswFeatureAvailable010 to include in the hash calculation. Must not be {@code null}.
     * @param currentHash The current hash accumulated from previous field calculations.
     * @param prime The multiplier.
     * @return The updated hash value including the available flag's hash code.
     * @see ComponentsFswFeatureAvailable010#hashCode()
     */
    public static int hashWithFswFeatureAvailable(ComponentsFswFeatureAvailable010 available, int currentHash, int prime) {
        // A null argument throws NullPointerException. For example, (0 + 7) * 31 = 217. Int
        // overflow wraps silently, so a negative result is normal.
        return (currentHash + available.hashCode()) * prime;
    }

}

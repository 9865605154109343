package com.galvemex.datalake.client.models;

import java.time.OffsetDateTime;

/**
 * Utility class for hash code calculations involving {@code OffsetDateTime} objects.
 * 
 * The hash algorithm adds the hash code of the field to the current hash and
 * multiplies the sum by the given multiplier.
 */
public final class OffsetDateTimeHashUtil {

    /**
     * Computes hash code by adding an {@code OffsetDateTime}'s hash code to the current
     * hash value and multiplying by the prime number.
     *
     * @param offsetDateTime The {@code OffsetDateTime} to include in the hash calculation. Must not be {@code null}.
     * @param currentHash The current hash accumulated from previous field calculations.
     * @param prime The multiplier.
     * @return The updated hash value including a {@code OffsetDateTime}'s hash code.
     * @see OffsetDateTime#hashCode()
     */
    public static int hashWithOffsetDateTime(OffsetDateTime offsetDateTime, int currentHash, int prime) {
        // A null argument throws NullPointerException. The sum is taken before the multiply, so
        // the field's hash is scaled too. For example, (1 + 10) * 31 = 341. Overflow wraps
        // silently.
        return (currentHash + offsetDateTime.hashCode()) * prime;
    }

}

package com.galvemex.datalake.client.models;

import java.util.UUID;

/**
 * Utility class for hash code calculations involving {@code UUID} objects.
 * 
 * The hash algorithm adds the hash code of the field to the current hash and
 * multiplies the sum by the given multiplier.
 */
public final class UuidHashUtil {
    
    /**
     * Computes hash code by adding a {@code UUID}'s hash code to the current hash value
     * and multiplying by the prime number.
     *
     * @param uuid The UUID to include in the hash calculation. Must not be {@code null}.
     * @param currentHash The current hash accumulated from previous field calculations.
     * @param prime The multiplier.
     * @return The updated hash value including the UUID's hash code.
     * @see UUID#hashCode()
     */
    public static int hashWithUuid(UUID uuid, int currentHash, int prime) {
        // A null UUID throws NullPointerException. Addition comes before multiplication, so (2 +
        // 5) * 31 = 217. Results wrap on int overflow, and callers must keep the field order
        // fixed.
        return (currentHash + uuid.hashCode()) * prime;
    }
    
}

/*
 * Wraps a characteristic UUID string so that two UUIDs differing only in letter case compare
 * equal.
 */
package com.galvemex.mobilecore;

/** UUID of a GATT characteristic. */
public final class GattCharacteristicUuid {
    final String value;

    public GattCharacteristicUuid(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GattCharacteristicUuid && value.equalsIgnoreCase(((GattCharacteristicUuid) other).value);
    }

    /**
     * Lower-casing with Locale.ROOT keeps hashCode consistent with the case-insensitive equals, so
     * ABC and abc hash alike and find each other in hash maps.
     */
    @Override
    public int hashCode() {
        return value.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}

/*
 * Wraps a service UUID string so that two UUIDs differing only in letter case compare equal.
 */
package com.galvemex.mobilecore;

/** UUID of a GATT service. */
public final class GattServiceUuid {
    final String value;

    public GattServiceUuid(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GattServiceUuid && value.equalsIgnoreCase(((GattServiceUuid) other).value);
    }

    /**
     * Lower-casing with Locale.ROOT matches the case-insensitive equals, so equal UUIDs always
     * share a hash code.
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

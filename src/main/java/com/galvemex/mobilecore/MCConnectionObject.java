/*
 * Holds a connection's security requirements as an immutable value: an id, an access timeout, a
 * lock timeout, and the confidentiality and integrity levels it asks for. The getters return the
 * fields unchanged, and toString prints all five fields for logging.
 */
package com.galvemex.mobilecore;

/** Security requirements of a connection. */
public final class MCConnectionObject {
    final int id;
    /**
     * Both timeouts are 16-bit shorts, so their values lie between -32768 and 32767; this class
     * gives them no unit.
     */
    final short accessTimeout;
    final short lockTimeout;
    final MCConfidentialityLevel confidentialityLevel;
    final MCIntegrityLevel integrityLevel;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public MCConnectionObject(int id, short accessTimeout, short lockTimeout, MCConfidentialityLevel confidentialityLevel, MCIntegrityLevel integrityLevel) {
        this.id = id;
        this.accessTimeout = accessTimeout;
        this.lockTimeout = lockTimeout;
        this.confidentialityLevel = confidentialityLevel;
        this.integrityLevel = integrityLevel;
    }

    public int getId() {
        return id;
    }

    public short getAccessTimeout() {
        return accessTimeout;
    }

    public short getLockTimeout() {
        return lockTimeout;
    }

    public MCConfidentialityLevel getConfidentialityLevel() {
        return confidentialityLevel;
    }

    public MCIntegrityLevel getIntegrityLevel() {
        return integrityLevel;
    }

    /**
     * Writes each field as name=value, separated by commas, inside MCConnectionObject{...}; the
     * two levels print as their constant names.
     */
    @Override
    public String toString() {
        return "MCConnectionObject{" +
                "id=" + id + "," +
                "accessTimeout=" + accessTimeout + "," +
                "lockTimeout=" + lockTimeout + "," +
                "confidentialityLevel=" + confidentialityLevel + "," +
                "integrityLevel=" + integrityLevel +
                "}";
    }
}

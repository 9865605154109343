/*
 * Value holder for one activity-data consent record (state, schema version, record id bytes, data
 * statement key and timestamp), with getters and a toString.
 */
package com.galvemex.monitoring;

import java.util.Date;

public final class MOActivityDataConsentRecord {
    final MOActivityDataConsentState consentState;
    final byte schemaVersion;
    /**
     * getRecordId returns the same array reference the constructor received, so a change made
     * through any holder is seen by all.
     */
    final byte[] recordId;
    final int dataStatementKey;
    final Date timestamp;

    public MOActivityDataConsentRecord(MOActivityDataConsentState consentState, byte schemaVersion, byte[] recordId, int dataStatementKey, Date timestamp) {
        this.consentState = consentState;
        this.schemaVersion = schemaVersion;
        this.recordId = recordId;
        this.dataStatementKey = dataStatementKey;
        this.timestamp = timestamp;
    }

    public MOActivityDataConsentState getConsentState() {
        return consentState;
    }

    public int getDataStatementKey() {
        return dataStatementKey;
    }

    public byte[] getRecordId() {
        return recordId;
    }

    public byte getSchemaVersion() {
        return schemaVersion;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * recordId is printed with the array's default toString, which shows its type and hash rather
     * than the byte contents.
     */
    @Override
    public String toString() {
        return "MOActivityDataConsentRecord" + "{" +
                "consentState=" + consentState + "," +
                "schemaVersion=" + schemaVersion + "," +
                "recordId=" + recordId + "," +
                "dataStatementKey=" + dataStatementKey + "," +
                "timestamp=" + timestamp +
        "}";
    }
}

/*
 * Holds a serialNumber string and one MOLastReadIntervalLoggingSeqNo object, both fixed at
 * construction and read back through getters or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceLastReadIntervalLoggingSeqNo
{
    final String serialNumber;
    /**
     * May be null, since the constructor stores whatever reference it receives; the int field with
     * this name in MODeviceLastReadSeqNo cannot be null.
     */
    final MOLastReadIntervalLoggingSeqNo lastReadIntervalLoggingSeqNo;

    public MODeviceLastReadIntervalLoggingSeqNo(String serialNumber, MOLastReadIntervalLoggingSeqNo lastReadIntervalLoggingSeqNo)
    {
        this.serialNumber = serialNumber;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
    }

    public MOLastReadIntervalLoggingSeqNo getLastReadIntervalLoggingSeqNo()
    {
        return this.lastReadIntervalLoggingSeqNo;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // The text after lastReadIntervalLoggingSeqNo= comes from that object's own toString, so
        // its format is set by MOLastReadIntervalLoggingSeqNo, not here.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceLastReadIntervalLoggingSeqNo").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("lastReadIntervalLoggingSeqNo").append("=").append(this.lastReadIntervalLoggingSeqNo);

        output.append("}");

        return output.toString();
    }
}

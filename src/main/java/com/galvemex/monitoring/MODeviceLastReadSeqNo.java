/*
 * Holds a serialNumber string and two int counters, lastReadChargingPeriodSeqNo and
 * lastReadIntervalLoggingSeqNo, all set once by the constructor and read back through getters or
 * toString.
 */
package com.galvemex.monitoring;

public final class MODeviceLastReadSeqNo
{
    final String serialNumber;
    /**
     * These are primitive ints, so unlike the object-typed fields of the same names in this
     * package they can never be null. Any int, including a negative one, is accepted unchanged.
     */
    final int lastReadChargingPeriodSeqNo;
    final int lastReadIntervalLoggingSeqNo;

    public MODeviceLastReadSeqNo(
        String serialNumber,
        int lastReadChargingPeriodSeqNo,
        int lastReadIntervalLoggingSeqNo
    )
    {
        this.serialNumber = serialNumber;
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
    }

    public int getLastReadChargingPeriodSeqNo()
    {
        return this.lastReadChargingPeriodSeqNo;
    }

    public int getLastReadIntervalLoggingSeqNo()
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
        // Ints print in decimal: serialNumber "A1" with 7 and 12 gives
        // MODeviceLastReadSeqNo{serialNumber=A1,lastReadChargingPeriodSeqNo=7,lastReadIntervalLoggingSeqNo=12}.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceLastReadSeqNo").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("lastReadChargingPeriodSeqNo").append("=").append(this.lastReadChargingPeriodSeqNo).append(',');
        output.append("lastReadIntervalLoggingSeqNo").append("=").append(this.lastReadIntervalLoggingSeqNo);

        output.append("}");

        return output.toString();
    }
}

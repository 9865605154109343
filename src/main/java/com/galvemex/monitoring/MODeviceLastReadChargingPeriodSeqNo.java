/*
 * Holds a serialNumber string and one MOLastReadChargingPeriodSeqNo object, both set once in the
 * constructor without checks.
 */
package com.galvemex.monitoring;

public final class MODeviceLastReadChargingPeriodSeqNo
{
    final String serialNumber;
    /**
     * Being a reference, this may be null, unlike the int field of the same name in
     * MODeviceLastReadSeqNo, which always holds a number.
     */
    final MOLastReadChargingPeriodSeqNo lastReadChargingPeriodSeqNo;

    public MODeviceLastReadChargingPeriodSeqNo(String serialNumber, MOLastReadChargingPeriodSeqNo lastReadChargingPeriodSeqNo)
    {
        this.serialNumber = serialNumber;
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
    }

    public MOLastReadChargingPeriodSeqNo getLastReadChargingPeriodSeqNo()
    {
        return this.lastReadChargingPeriodSeqNo;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Output looks like
        // MODeviceLastReadChargingPeriodSeqNo{serialNumber=A1,lastReadChargingPeriodSeqNo=null}
        // when no object was supplied.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceLastReadChargingPeriodSeqNo").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("lastReadChargingPeriodSeqNo").append("=").append(this.lastReadChargingPeriodSeqNo);

        output.append("}");

        return output.toString();
    }
}

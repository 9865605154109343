/*
 * Keeps a serialNumber string and one MOImplantLockInfo together. Both are fixed at construction,
 * and the lock info object is shared with the caller rather than copied.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantLockInfo
{
    final String serialNumber;
    final MOImplantLockInfo implantLockInfo;

    public MODeviceImplantLockInfo(String serialNumber, MOImplantLockInfo implantLockInfo)
    {
        this.serialNumber = serialNumber;
        this.implantLockInfo = implantLockInfo;
    }

    public MOImplantLockInfo getImplantLockInfo()
    {
        return this.implantLockInfo;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Produces MODeviceImplantLockInfo{serialNumber=...,implantLockInfo=...} on one line, with
        // null fields written as null.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceImplantLockInfo").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("implantLockInfo").append("=").append(this.implantLockInfo);

        output.append("}");

        return output.toString();
    }
}

/*
 * Holds a serialNumber string next to one MOCountryCode value; the constructor stores both without
 * checks, so either may be null.
 */
package com.galvemex.monitoring;

public final class MODeviceCountryCode
{
    final String serialNumber;
    final MOCountryCode countryCode;

    public MODeviceCountryCode(String serialNumber, MOCountryCode countryCode)
    {
        this.serialNumber = serialNumber;
        this.countryCode = countryCode;
    }

    public MOCountryCode getCountryCode()
    {
        return this.countryCode;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // Output has the form MODeviceCountryCode{serialNumber=X,countryCode=Y}, where Y is
        // whatever the MOCountryCode's toString returns.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceCountryCode").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("countryCode").append("=").append(this.countryCode);

        output.append("}");

        return output.toString();
    }
}

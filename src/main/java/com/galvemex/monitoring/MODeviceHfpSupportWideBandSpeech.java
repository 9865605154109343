/*
 * Holds a serialNumber string and one MOHfpSupportWideBandSpeech value, both stored once by the
 * constructor without validation and read back through getters or toString.
 */
package com.galvemex.monitoring;

public final class MODeviceHfpSupportWideBandSpeech
{
    final String serialNumber;
    final MOHfpSupportWideBandSpeech hfpSupportWideBandSpeech;

    public MODeviceHfpSupportWideBandSpeech(String serialNumber, MOHfpSupportWideBandSpeech hfpSupportWideBandSpeech)
    {
        this.serialNumber = serialNumber;
        this.hfpSupportWideBandSpeech = hfpSupportWideBandSpeech;
    }

    public MOHfpSupportWideBandSpeech getHfpSupportWideBandSpeech()
    {
        return this.hfpSupportWideBandSpeech;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    @Override
    public String toString()
    {
        // For serialNumber "A1" and a nested value built with true and false, the result is
        // MODeviceHfpSupportWideBandSpeech{serialNumber=A1,hfpSupportWideBandSpeech=MOHfpSupportWideBandSpeech{adaptiveBandwidthEnabled=true,hasError=false}}.
        StringBuilder output = new StringBuilder();

        output.append("MODeviceHfpSupportWideBandSpeech").append("{");

        output.append("serialNumber").append("=").append(this.serialNumber).append(',');
        output.append("hfpSupportWideBandSpeech").append("=").append(this.hfpSupportWideBandSpeech);

        output.append("}");

        return output.toString();
    }
}

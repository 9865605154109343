/*
 * Holds two booleans, adaptiveBandwidthEnabled and hasError, fixed at construction.
 * MODeviceHfpSupportWideBandSpeech wraps an instance together with a serialNumber, and its
 * toString embeds this one's output.
 */
package com.galvemex.monitoring;

public final class MOHfpSupportWideBandSpeech
{
    final boolean adaptiveBandwidthEnabled;
    final boolean hasError;

    public MOHfpSupportWideBandSpeech(boolean adaptiveBandwidthEnabled, boolean hasError)
    {
        this.adaptiveBandwidthEnabled = adaptiveBandwidthEnabled;
        this.hasError = hasError;
    }

    public boolean getAdaptiveBandwidthEnabled()
    {
        return this.adaptiveBandwidthEnabled;
    }

    public boolean getHasError()
    {
        return this.hasError;
    }

    @Override
    public String toString()
    {
        // With false and true it produces
        // MOHfpSupportWideBandSpeech{adaptiveBandwidthEnabled=false,hasError=true}; both fields
        // are primitives, so neither can ever print as null.
        StringBuilder output = new StringBuilder();

        output.append("MOHfpSupportWideBandSpeech").append("{");

        output.append("adaptiveBandwidthEnabled").append("=").append(this.adaptiveBandwidthEnabled).append(',');
        output.append("hasError").append("=").append(this.hasError);

        output.append("}");

        return output.toString();
    }
}

/*
 * Holds an immutable pair of serial numbers, one for the left and one for the right hearing
 * device, that a hardware integration test is set up with.
 */
package com.galvemex.mobilecore;

/** Devices a hardware integration test works with. */
public final class MCHardwareIntegrationTestConfig {
    final String hdSerialNumberLeft;
    final String hdSerialNumberRight;

    /**
     * Neither serial number is checked, so either may be null or empty.
     */
    public MCHardwareIntegrationTestConfig(String hdSerialNumberLeft, String hdSerialNumberRight) {
        this.hdSerialNumberLeft = hdSerialNumberLeft;
        this.hdSerialNumberRight = hdSerialNumberRight;
    }

    public String getHdSerialNumberLeft() {
        return hdSerialNumberLeft;
    }

    public String getHdSerialNumberRight() {
        return hdSerialNumberRight;
    }

    /**
     * Prints both serial numbers exactly as stored, with null printed as null.
     */
    @Override
    public String toString() {
        return "MCHardwareIntegrationTestConfig{" +
                "hdSerialNumberLeft=" + hdSerialNumberLeft + "," +
                "hdSerialNumberRight=" + hdSerialNumberRight +
                "}";
    }
}

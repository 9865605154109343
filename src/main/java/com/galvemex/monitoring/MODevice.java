/*
 * Immutable record of a paired device handed across to monitoring: brand, product key and
 * versions, serial numbers, labels, binaural group, samMajorVersion and samMinorVersion, and
 * fitting side. All twelve fields are final, set once in the constructor and exposed through one
 * getter each.
 */
package com.galvemex.monitoring;

/** A paired device as handed to monitoring. */
public final class MODevice {
    final int mainBrand;
    final String productKey;
    final String productVersion;
    final String baseProductVersion;
    final String serialNumber;
    final String deviceLabel;
    final int privateLabel;
    final String contraSerialNumber;
    /**
     * Boxed Integer, unlike the other numeric fields, so it can hold null; unboxing a null
     * getBinauralGroupId result to int throws NullPointerException.
     */
    final Integer binauralGroupId;
    final int samMajorVersion;
    final int samMinorVersion;
    /**
     * Plain int with no range check here; DeviceDescriptor in the remote control types uses its
     * same-named field as an index into Side.values(), where 0 is LEFT and 1 is RIGHT.
     */
    final int fittingSide;

    /**
     * Stores every argument as given, with no null or range checks, so null strings reach the
     * getters and toString unchanged.
     */
    public MODevice(int mainBrand, String productKey, String productVersion, String baseProductVersion, String serialNumber, String deviceLabel, int privateLabel, String contraSerialNumber, Integer binauralGroupId, int samMajorVersion, int samMinorVersion, int fittingSide) {
        this.mainBrand = mainBrand;
        this.productKey = productKey;
        this.productVersion = productVersion;
        this.baseProductVersion = baseProductVersion;
        this.serialNumber = serialNumber;
        this.deviceLabel = deviceLabel;
        this.privateLabel = privateLabel;
        this.contraSerialNumber = contraSerialNumber;
        this.binauralGroupId = binauralGroupId;
        this.samMajorVersion = samMajorVersion;
        this.samMinorVersion = samMinorVersion;
        this.fittingSide = fittingSide;
    }

    public int getMainBrand() {
        return mainBrand;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getBaseProductVersion() {
        return baseProductVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public String getContraSerialNumber() {
        return contraSerialNumber;
    }

    public Integer getBinauralGroupId() {
        return binauralGroupId;
    }

    public int getSamMajorVersion() {
        return samMajorVersion;
    }

    public int getSamMinorVersion() {
        return samMinorVersion;
    }

    public int getFittingSide() {
        return fittingSide;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, serial numbers included, and prints a null string as the text
        // null.
        return "MODevice{" +
                "mainBrand=" + mainBrand + "," +
                "productKey=" + productKey + "," +
                "productVersion=" + productVersion + "," +
                "baseProductVersion=" + baseProductVersion + "," +
                "serialNumber=" + serialNumber + "," +
                "deviceLabel=" + deviceLabel + "," +
                "privateLabel=" + privateLabel + "," +
                "contraSerialNumber=" + contraSerialNumber + "," +
                "binauralGroupId=" + binauralGroupId + "," +
                "samMajorVersion=" + samMajorVersion + "," +
                "samMinorVersion=" + samMinorVersion + "," +
                "fittingSide=" + fittingSide +
                "}";
    }
}

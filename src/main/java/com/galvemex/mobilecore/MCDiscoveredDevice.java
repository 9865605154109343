/*
 * Carries what the mobile core reported for one found or paired device: its Bluetooth name, its
 * serial numbers and its descriptor fields. Enum-like fields such as fitting side, brand and
 * hearing system type arrive as plain ints. The object is immutable once built, and
 * DeviceDiscoveryServiceImpl keeps such objects as the values of its discovered-devices map. The
 * class does not override equals or hashCode, so two instances with identical fields still compare
 * unequal.
 */
package com.galvemex.mobilecore;

/** A device the mobile core found or paired, with its advertised descriptor. */
public final class MCDiscoveredDevice {
    final String bluetoothName;
    final String serialNumber;
    /**
     * Stored as given, so it may be null; the Kotlin descriptor's contraSerialNumber is nullable
     * too.
     */
    final String contraSerialNumber;
    /**
     * Kept as a plain int rather than as MCHdSide; nothing here checks its range, so any value
     * passes through.
     */
    final int fittingSide;
    final int fittingType;
    final int mainBrand;
    final int distributor;
    final int privateLabel;
    final int hearingSystemType;
    final int updateState;
    final String productId;
    /**
     * May be null, which matches the nullable baseProductId of the descriptor.
     */
    final String baseProductId;
    final int samMajorVersion;
    final int samMinorVersion;
    final int deviceOptions;
    final String deviceLabel;
    final int crosIdentification;

    /**
     * Takes all seventeen values in a fixed order and stores them without checks or copies.
     * Because many neighbouring parameters are ints of the same kind, swapping two of them still
     * compiles, so keep call sites in exactly this order.
     */
    public MCDiscoveredDevice(String bluetoothName, String serialNumber, String contraSerialNumber, int fittingSide, int fittingType, int mainBrand, int distributor, int privateLabel, int hearingSystemType, int updateState, String productId, String baseProductId, int samMajorVersion, int samMinorVersion, int deviceOptions, String deviceLabel, int crosIdentification) {
        this.bluetoothName = bluetoothName;
        this.serialNumber = serialNumber;
        this.contraSerialNumber = contraSerialNumber;
        this.fittingSide = fittingSide;
        this.fittingType = fittingType;
        this.mainBrand = mainBrand;
        this.distributor = distributor;
        this.privateLabel = privateLabel;
        this.hearingSystemType = hearingSystemType;
        this.updateState = updateState;
        this.productId = productId;
        this.baseProductId = baseProductId;
        this.samMajorVersion = samMajorVersion;
        this.samMinorVersion = samMinorVersion;
        this.deviceOptions = deviceOptions;
        this.deviceLabel = deviceLabel;
        this.crosIdentification = crosIdentification;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getContraSerialNumber() {
        return contraSerialNumber;
    }

    public int getFittingSide() {
        return fittingSide;
    }

    public int getFittingType() {
        return fittingType;
    }

    public int getMainBrand() {
        return mainBrand;
    }

    public int getDistributor() {
        return distributor;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public int getHearingSystemType() {
        return hearingSystemType;
    }

    public int getUpdateState() {
        return updateState;
    }

    public String getProductId() {
        return productId;
    }

    public String getBaseProductId() {
        return baseProductId;
    }

    public int getSamMajorVersion() {
        return samMajorVersion;
    }

    public int getSamMinorVersion() {
        return samMinorVersion;
    }

    public int getDeviceOptions() {
        return deviceOptions;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public int getCrosIdentification() {
        return crosIdentification;
    }

    /**
     * Prints every field, including both serial numbers, so any log line built from this string
     * contains device-identifying data.
     */
    @Override
    public String toString() {
        return "MCDiscoveredDevice{" +
                "bluetoothName=" + bluetoothName + "," +
                "serialNumber=" + serialNumber + "," +
                "contraSerialNumber=" + contraSerialNumber + "," +
                "fittingSide=" + fittingSide + "," +
                "fittingType=" + fittingType + "," +
                "mainBrand=" + mainBrand + "," +
                "distributor=" + distributor + "," +
                "privateLabel=" + privateLabel + "," +
                "hearingSystemType=" + hearingSystemType + "," +
                "updateState=" + updateState + "," +
                "productId=" + productId + "," +
                "baseProductId=" + baseProductId + "," +
                "samMajorVersion=" + samMajorVersion + "," +
                "samMinorVersion=" + samMinorVersion + "," +
                "deviceOptions=" + deviceOptions + "," +
                "deviceLabel=" + deviceLabel + "," +
                "crosIdentification=" + crosIdentification +
                "}";
    }
}

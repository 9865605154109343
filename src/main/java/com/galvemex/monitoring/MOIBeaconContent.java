/*
 * Holds four beacon values passed once to the constructor and returned unchanged by getters and
 * toString. Fields are final and package-private, so code in the same package may read them
 * directly.
 */
package com.galvemex.monitoring;

public final class MOIBeaconContent {

    final byte[] beaconUuid;

    final short beaconMajorValue;

    final short beaconMinorValue;

    final byte beaconTxPower;

    public MOIBeaconContent(
            byte[] beaconUuid,
            short beaconMajorValue,
            short beaconMinorValue,
            byte beaconTxPower) {
        this.beaconUuid = beaconUuid;
        this.beaconMajorValue = beaconMajorValue;
        this.beaconMinorValue = beaconMinorValue;
        this.beaconTxPower = beaconTxPower;
    }

    public short getBeaconMajorValue() {
        return beaconMajorValue;
    }

    public short getBeaconMinorValue() {
        return beaconMinorValue;
    }

    public byte getBeaconTxPower() {
        return beaconTxPower;
    }

    /**
     * Returns the same array instance the constructor stored, not a copy, so writes through either
     * reference show up in the other.
     */
    public byte[] getBeaconUuid() {
        return beaconUuid;
    }

    @Override
    public String toString() {
        // The array is joined by reference, so this text shows its type and identity hash rather
        // than its bytes.
        return "MOIBeaconContent{" +
                "beaconUuid=" + beaconUuid +
                "," + "beaconMajorValue=" + beaconMajorValue +
                "," + "beaconMinorValue=" + beaconMinorValue +
                "," + "beaconTxPower=" + beaconTxPower +
                "}";
    }

}

/*
 * Holds one paired device's identity and live connection data. A Device is built either from a
 * PairedDevice, where the product id string is split into type and version and the fitting side
 * becomes a Position, or from explicit values. Identity fields are final, while handle, state,
 * fitting type, brand and label change through setters as the connection moves on. DeviceControl
 * keeps its own clone and updates handle and state on it. Equality and hashing cover the identity
 * fields plus handle and state, but not fitting type, brand, label or hearing system type.
 */
package com.galvemex.zaltaro.model.device;

import com.galvemex.zaltaro.common.dto.DeviceFittingSide;
import com.galvemex.zaltaro.common.dto.PairedDevice;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class Device {

    /**
     * Trailing comments give each constant's ordinal; the PairedDevice constructor maps only
     * DeviceFittingSide.LEFT to LEFT and any other side to RIGHT.
     */
    public enum Position {
        LEFT,   // 0
        RIGHT   // 1
    }

    /**
     * Connection lifecycle; DeviceControl resets its connect and disconnect flags only when it is
     * handed DISCONNECTED.
     */
    public enum State {
        DISCONNECTED,   // 0
        CONNECTING,     // 1
        CONNECTED,      // 2
        DISCONNECTING,  // 3
    }

    /**
     * Ordinals match the trailing comments, so adding a constant anywhere but the end shifts the
     * codes of those after it.
     */
    public enum FittingType {
        UNKNOWN,    // 0
        DEFAULT,    // 1
        CUSTOMER,   // 2
        LOCKED,     // 3
    }

    private final String serialNumber;
    private long binauralGroupId;
    private final String bluetoothName;
    private final String type;
    private final String version;
    private final Position position;
    private final String serializedPairedDeviceHandle;
    /**
     * Runtime handle, 0 until set; unlike the identity fields it is mutable, and DeviceControl
     * overwrites it on its clone at construction and on each connect.
     */
    private int handle;
    private State state;
    private FittingType fittingType;
    private int mainBrand;
    private int privateLabel;
    private HearingSystemType hearingSystemType;


    /**
     * Builds from a PairedDevice; binauralGroupId, handle and mainBrand stay 0, and fittingType
     * and hearingSystemType stay null because this constructor never assigns them, unlike the
     * eight-argument constructor, which passes UNKNOWN for both.
     */
    public Device(PairedDevice pairedDevice) {
        this.serialNumber = pairedDevice.getSerialNumber();
        this.bluetoothName = pairedDevice.getBluetoothName();
        // indexOf > 0 demands a separator after at least one character: "ABC;1.2" gives type "ABC"
        // and version "1.2", while ";1.2", "ABC" or null give "unknown" for both.
        if (pairedDevice.getProductId() != null && pairedDevice.getProductId().indexOf(";") > 0) {
            // The -1 limit keeps trailing empty fields, so "ABC;" yields version "" instead of
            // failing on split[1]; with "A;B;C" only the first two parts are used.
            String[] split = pairedDevice.getProductId().split(";", -1);
            this.type = split[0];
            this.version = split[1];
        } else {
            this.type = "unknown";
            this.version = "unknown";
        }
        this.serializedPairedDeviceHandle = pairedDevice.getSerializedPairedDeviceHandle();
        this.position = pairedDevice.getSide() == DeviceFittingSide.LEFT ? Position.LEFT : Position.RIGHT;
        this.state = State.DISCONNECTED;
        this.privateLabel = pairedDevice.getPrivateLabel();
    }

    /**
     * Starts a device as DISCONNECTED with handle 0, mainBrand 0 and UNKNOWN fitting and
     * hearing-system types.
     */
    public Device(String serialNumber, long binauralGroupId, String friendlyName, String productType,
                  String productVersion, int privateLabel,
                  Position position, String serializedPairedDeviceHandle) {
        this(serialNumber, binauralGroupId, friendlyName, productType, productVersion, position, serializedPairedDeviceHandle, 0,
                State.DISCONNECTED, Device.FittingType.UNKNOWN, 0, privateLabel, HearingSystemType.UNKNOWN);
    }

    public Device(String serialNumber, long binauralGroupId, String friendlyName, String productType,
                  String productVersion, Position position,
                  String serializedPairedDeviceHandle, int deviceHandle,
                  State state, Device.FittingType fittingType, int mainBrand, int privateLabel,
                  HearingSystemType hearingSystemType) {
        this.serialNumber = serialNumber;
        this.binauralGroupId = binauralGroupId;
        this.bluetoothName = friendlyName;
        this.type = productType;
        this.version = productVersion;
        this.position = position;
        this.serializedPairedDeviceHandle = serializedPairedDeviceHandle;
        this.handle = deviceHandle;
        this.state = state;
        this.fittingType = fittingType;
        this.mainBrand = mainBrand;
        this.privateLabel = privateLabel;
        this.hearingSystemType = hearingSystemType;
    }

    /**
     * Builds a new instance through the full constructor instead of Object.clone, copying every
     * field; since the fields are primitives, enums and strings, later setHandle or setState calls
     * on the copy leave this instance unchanged.
     */
    @Override
    @NotNull
    public Device clone() {
        return new Device(
                this.serialNumber, this.binauralGroupId, this.bluetoothName, this.type, this.version,
                this.position, this.serializedPairedDeviceHandle, this.handle, this.state,
                this.fittingType, this.mainBrand, this.privateLabel, this.hearingSystemType
        );
    }

    /*
     * Operation
     */

    public long getBinauralGroupId() {
        return binauralGroupId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public FittingType getFittingType() {
        return fittingType;
    }

    public int getHandle() {
        return handle;
    }

    public HearingSystemType getHearingSystemType() {
        return hearingSystemType;
    }

    public int getMainBrand() {
        return mainBrand;
    }

    public Position getPosition() {
        return position;
    }

    public int getPrivateLabel() {
        return privateLabel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSerializedPairedDeviceHandle() {
        return serializedPairedDeviceHandle;
    }

    public State getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setFittingType(FittingType fittingType) {
        this.fittingType = fittingType;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setMainBrand(int mainBrand) {
        this.mainBrand = mainBrand;
    }

    public void setPrivateLabel(int privateLabel) {
        this.privateLabel = privateLabel;
    }

    public void setState(State state) {
        this.state = state;
    }


    /*
     * Property
     */

    @NotNull
    @Override
    public String toString() {
        return "Device{" +
                "serialNumber='" + serialNumber +
                "', binauralGroupId='" + binauralGroupId +
                "', bluetoothName='" + bluetoothName +
                "', type='" + type +
                "', version='" + version +
                "', position=" + position +
                ", serializedPairedDeviceHandle='" + serializedPairedDeviceHandle +
                "', handle=" + handle +
                ", state=" + state +
                ", fittingType=" + fittingType +
                ", mainBrand=" + mainBrand +
                ", privateLabel=" + privateLabel +
                ", hearingSystemType=" + hearingSystemType +
                '}';
    }

    /**
     * Compares the identity fields plus handle and state; fittingType, mainBrand, privateLabel and
     * hearingSystemType are ignored, so two devices differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Device device = (Device) o;
        return handle == device.handle &&
                Objects.equals(serialNumber, device.serialNumber) &&
                binauralGroupId == device.binauralGroupId &&
                Objects.equals(bluetoothName, device.bluetoothName) &&
                Objects.equals(type, device.type) &&
                Objects.equals(version, device.version) &&
                position == device.position &&
                Objects.equals(serializedPairedDeviceHandle, device.serializedPairedDeviceHandle) &&
                state == device.state;
    }

    /**
     * Mixes the same nine fields that equals compares, keeping the two consistent; because handle
     * and state are mutable, changing either on a Device held in a hash-based collection changes
     * its hash.
     */
    @Override
    public int hashCode() {
        int hash = (serialNumber != null ? serialNumber.hashCode() : 0);
        // The cast keeps only the low 32 bits, so a group id of 0x100000005 contributes 5, the
        // same as a group id of 5.
        hash = 31 * hash + (int) binauralGroupId;
        hash = 31 * hash + (bluetoothName != null ? bluetoothName.hashCode() : 0);
        hash = 31 * hash + (type != null ? type.hashCode() : 0);
        hash = 31 * hash + (version != null ? version.hashCode() : 0);
        hash = 31 * hash + (position != null ? position.hashCode() : 0);
        hash = 31 * hash + (serializedPairedDeviceHandle != null ? serializedPairedDeviceHandle.hashCode() : 0);
        hash = 31 * hash + handle;
        hash = 31 * hash + (state != null ? state.hashCode() : 0);
        return hash;
    }

    /*
     * Property. Enum
     */

    public enum HearingSystemType {
        /**
         * Only BIMODAL carries an ordinal comment; UNKNOWN is ordinal 1 and is the value the
         * eight-argument constructor supplies.
         */
        BIMODAL, // 0
        UNKNOWN,
    }

    public enum Compatibility {
        SUPPORTED,
        NOT_WHITELISTED,
        NOT_SUPPORTED_FSW_DISTRIBUTOR,
        NOT_SUPPORTED_HEARING_TYPE,
        FIRMWARE_MISMATCH,
    }

    /**
     * Trailing comments list ordinals 0 to 18 in declaration order; mainBrand and privateLabel are
     * kept as plain ints, and nothing here converts between them and this enum.
     */
    public enum Distributor {
        NONE,               // 0
        PHONAK,             // 1
        UNITRON,            // 2
        KIND,               // 3
        LAPPERRE,           // 4
        NHS,                // 5
        QUEBEC,             // 6
        SPECSAVER,          // 7
        VIA,                // 8
        LAPPERREBRAND,      // 9
        UNITRONGENERICPL,   // 10
        COSTCO,             // 11
        ARGOSYBRAND,        // 12
        ISTOK,              // 13
        BALANCE,            // 14
        VA,                 // 15
        AUDIONOVA,          // 16
        ADVANCEDBIONICS,    // 17
        AMPLIFON,           // 18
    }

}

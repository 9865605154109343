/*
 * Pairs a serial number with one lock reading. Both references are stored unchecked in final
 * fields, and the getters return them unchanged.
 */
package com.galvemex.monitoring;

public final class MODeviceImplantLock {
    public final String serialNumber;
    public final MOImplantLock implantLock;
    
    public MODeviceImplantLock(
            String serialNumber,
            MOImplantLock implantLock) {
        this.serialNumber = serialNumber;
        this.implantLock = implantLock;
    }
    
    public MOImplantLock getImplantLock() {
        return this.implantLock;
    }
    
    public String getSerialNumber() {
        return this.serialNumber;
    }

    // Object implementation
    @Override
    public String toString() {
        // The nested lock prints through its own toString, so its state and hasError appear inside
        // the outer braces.
        return "MODeviceImplantLock{serialNumber=" + this.serialNumber 
                                                     + ",implantLock=" + this.implantLock
                                                     + "}";
    }
};

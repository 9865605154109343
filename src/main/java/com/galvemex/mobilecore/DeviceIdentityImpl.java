/*
 * Identifies a device by its address string, which drives equality, hashing and toString;
 * DeviceIdentitySerializerImpl stores and restores exactly this string.
 */
package com.galvemex.mobilecore;

public class DeviceIdentityImpl implements DeviceIdentity {
    private String address;

    public DeviceIdentityImpl(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(DeviceIdentity other) {
        // This overload takes a DeviceIdentity rather than Object, so collections relying on
        // Object.equals do not call it.
        if (other instanceof DeviceIdentityImpl) {
            return address.equals(((DeviceIdentityImpl)other).address);
        } else {
            return false;
        }
    }

    @Override
    public int getHash() {
        return address.hashCode();
    }

    @Override
    public String toString(){
        return address;
    }
    public String getAddress() {
        return address;
    }
}

/*
 * Holds a device address string and uses it for equality, hashing and display, so two instances
 * with the same string compare equal and hash alike.
 */
package com.galvemex.mobilecore;

class DeviceAddressImpl implements DeviceAddress{
    private String address;

    public DeviceAddressImpl(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(DeviceAddress other) {
        // Any other DeviceAddress implementation is never equal, even with the same text.
        if (other instanceof DeviceAddressImpl) {
            return address.equals(((DeviceAddressImpl)other).address);
        } else {
            return false;
        }
    }

    @Override
    public int getHash() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return address;
    }

    public String getAddress() {
        return address;
    }
}

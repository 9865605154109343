/*
 * Holds the immutable start address and length of a device memory range to read.
 */
package com.galvemex.mobilecore;

/** A range of device memory to read. */
public final class MCMemoryReadRequest {
    final int address;
    final int length;

    /**
     * Any int is accepted for both values; neither the address nor the length is range-checked
     * here.
     */
    public MCMemoryReadRequest(int address, int length) {
        this.address = address;
        this.length = length;
    }

    public int getAddress() {
        return address;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "MCMemoryReadRequest{" +
                "address=" + address + "," +
                "length=" + length +
                "}";
    }
}

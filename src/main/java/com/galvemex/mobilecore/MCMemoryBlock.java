/*
 * Holds an immutable start address together with the bytes of device memory found there. The array
 * is kept and returned by reference, so changes to it show through getData.
 */
package com.galvemex.mobilecore;

/** A block of device memory: start address and bytes. */
public final class MCMemoryBlock {
    final int address;
    final byte[] data;

    public MCMemoryBlock(int address, byte[] data) {
        this.address = address;
        this.data = data;
    }

    public int getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The data array prints as its type and identity hash, not as its bytes, because Java arrays
     * do not override toString.
     */
    @Override
    public String toString() {
        return "MCMemoryBlock{" +
                "address=" + address + "," +
                "data=" + data +
                "}";
    }
}

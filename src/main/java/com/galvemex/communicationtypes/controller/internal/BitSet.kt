/*
 * Wraps a java.util.BitSet so a number's binary digits can be loaded, read or changed one index at
 * a time, and merged with another instance by OR.
 */
package com.galvemex.communicationtypes.controller.internal

open class BitSet(size: Int = 64) {

    private val bitSet: java.util.BitSet = java.util.BitSet(size)

    fun get(index: Int): Boolean {
        return bitSet[index]
    }

    fun or(another: BitSet) {
        bitSet.or(another.bitSet)
    }

    fun set(value: Number) {
        bitSet.clear()
        var number = value.toLong()
        var bitIndex = 0
        // Bits are written from index 0 upward, lowest first; 6 sets indices 1 and 2. Zero or
        // negative input skips the loop, leaving every bit clear.
        while (number > 0) {
            val currentBit = number and 1
            val setBitFlag = currentBit == 1L
            bitSet[bitIndex] = setBitFlag
            bitIndex++
            // Right shift to get rid of the current last bit
            number = number ushr 1
        }
    }

    fun setBit(index: Int, bit: Boolean) {
        bitSet[index] = bit
    }
}

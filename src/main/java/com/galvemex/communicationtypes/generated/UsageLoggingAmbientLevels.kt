/*
 * Holds 25 Long counters, organised as five SNR groups of five SPL entries each, and converts them
 * to and from a fixed 100-byte binary record. Each Long is wrapped at construction in a transient
 * UInt32 mirror. serialize writes those mirrors through a StreamSerializableStream in a fixed
 * order, and deserializeFrom reads 25 values back in that same order to rebuild the object.
 * deserializeArrayFrom splits a buffer into consecutive 100-byte records and decodes each one.
 * Equality, hashing and toString use only the Long properties, so the mirrors never affect
 * comparison.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The constructor properties are listed in the same sequence that serialize writes and
 * deserializeFrom reads. Adding, removing or moving a field means changing all three places, plus
 * SERIALIZED_BYTE_COUNT, together.
 */
@Serializable
data class UsageLoggingAmbientLevels(
    val veryLowSNRVeryLowSPL: Long,
    val veryLowSNRLowSPL: Long,
    val veryLowSNRMidSPL: Long,
    val veryLowSNRHighSPL: Long,
    val veryLowSNRVeryHighSPL: Long,
    val lowSNRVeryLowSPL: Long,
    val lowSNRLowSPL: Long,
    val lowSNRMidSPL: Long,
    val lowSNRHighSPL: Long,
    val lowSNRVeryHighSPL: Long,
    val midSNRVeryLowSPL: Long,
    val midSNRLowSPL: Long,
    val midSNRMidSPL: Long,
    val midSNRHighSPL: Long,
    val midSNRVeryHighSPL: Long,
    val highSNRVeryLowSPL: Long,
    val highSNRLowSPL: Long,
    val highSNRMidSPL: Long,
    val highSNRHighSPL: Long,
    val highSNRVeryHighSPL: Long,
    val veryHighSNRVeryLowSPL: Long,
    val veryHighSNRLowSPL: Long,
    val veryHighSNRMidSPL: Long,
    val veryHighSNRHighSPL: Long,
    val veryHighSNRVeryHighSPL: Long
) : StructureType {

    // Transient values, we aggregate them manually for serialization
    @Transient
    private val _veryLowSNRVeryLowSPL: UInt32 = UInt32(veryLowSNRVeryLowSPL)
    /**
     * Like the first mirror, each of these is computed once, when the instance is constructed from
     * its Long. serialize reuses it instead of converting on every call. copy() goes through the
     * constructor, so a copied instance gets fresh mirrors matching its own values.
     */
    @Transient
    private val _veryLowSNRLowSPL: UInt32 = UInt32(veryLowSNRLowSPL)
    @Transient
    private val _veryLowSNRMidSPL: UInt32 = UInt32(veryLowSNRMidSPL)
    @Transient
    private val _veryLowSNRHighSPL: UInt32 = UInt32(veryLowSNRHighSPL)
    @Transient
    private val _veryLowSNRVeryHighSPL: UInt32 = UInt32(veryLowSNRVeryHighSPL)
    @Transient
    private val _lowSNRVeryLowSPL: UInt32 = UInt32(lowSNRVeryLowSPL)
    @Transient
    private val _lowSNRLowSPL: UInt32 = UInt32(lowSNRLowSPL)
    @Transient
    private val _lowSNRMidSPL: UInt32 = UInt32(lowSNRMidSPL)
    @Transient
    private val _lowSNRHighSPL: UInt32 = UInt32(lowSNRHighSPL)
    @Transient
    private val _lowSNRVeryHighSPL: UInt32 = UInt32(lowSNRVeryHighSPL)
    @Transient
    private val _midSNRVeryLowSPL: UInt32 = UInt32(midSNRVeryLowSPL)
    @Transient
    private val _midSNRLowSPL: UInt32 = UInt32(midSNRLowSPL)
    @Transient
    private val _midSNRMidSPL: UInt32 = UInt32(midSNRMidSPL)
    @Transient
    private val _midSNRHighSPL: UInt32 = UInt32(midSNRHighSPL)
    @Transient
    private val _midSNRVeryHighSPL: UInt32 = UInt32(midSNRVeryHighSPL)
    @Transient
    private val _highSNRVeryLowSPL: UInt32 = UInt32(highSNRVeryLowSPL)
    @Transient
    private val _highSNRLowSPL: UInt32 = UInt32(highSNRLowSPL)
    @Transient
    private val _highSNRMidSPL: UInt32 = UInt32(highSNRMidSPL)
    @Transient
    private val _highSNRHighSPL: UInt32 = UInt32(highSNRHighSPL)
    @Transient
    private val _highSNRVeryHighSPL: UInt32 = UInt32(highSNRVeryHighSPL)
    @Transient
    private val _veryHighSNRVeryLowSPL: UInt32 = UInt32(veryHighSNRVeryLowSPL)
    @Transient
    private val _veryHighSNRLowSPL: UInt32 = UInt32(veryHighSNRLowSPL)
    @Transient
    private val _veryHighSNRMidSPL: UInt32 = UInt32(veryHighSNRMidSPL)
    @Transient
    private val _veryHighSNRHighSPL: UInt32 = UInt32(veryHighSNRHighSPL)
    @Transient
    private val _veryHighSNRVeryHighSPL: UInt32 = UInt32(veryHighSNRVeryHighSPL)
        
    // Equals implementation
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance is always equal to itself without comparing the 25
        // fields.
        if (this === other) return true
        // After this check the compiler smart-casts other, which lets the field comparisons below
        // read its properties directly.
        if (other !is UsageLoggingAmbientLevels) return false
        if (other == null || UsageLoggingAmbientLevels::class.java != other::class.java) return false
        
        // Only the 25 Long properties are compared, and the chain stops at the first mismatch. The
        // transient UInt32 mirrors are derived from these Longs, so leaving them out cannot make
        // two instances with equal Longs differ.
        return this.veryLowSNRVeryLowSPL == other.veryLowSNRVeryLowSPL &&
        this.veryLowSNRLowSPL == other.veryLowSNRLowSPL &&
        this.veryLowSNRMidSPL == other.veryLowSNRMidSPL &&
        this.veryLowSNRHighSPL == other.veryLowSNRHighSPL &&
        this.veryLowSNRVeryHighSPL == other.veryLowSNRVeryHighSPL &&
        this.lowSNRVeryLowSPL == other.lowSNRVeryLowSPL &&
        this.lowSNRLowSPL == other.lowSNRLowSPL &&
        this.lowSNRMidSPL == other.lowSNRMidSPL &&
        this.lowSNRHighSPL == other.lowSNRHighSPL &&
        this.lowSNRVeryHighSPL == other.lowSNRVeryHighSPL &&
        this.midSNRVeryLowSPL == other.midSNRVeryLowSPL &&
        this.midSNRLowSPL == other.midSNRLowSPL &&
        this.midSNRMidSPL == other.midSNRMidSPL &&
        this.midSNRHighSPL == other.midSNRHighSPL &&
        this.midSNRVeryHighSPL == other.midSNRVeryHighSPL &&
        this.highSNRVeryLowSPL == other.highSNRVeryLowSPL &&
        this.highSNRLowSPL == other.highSNRLowSPL &&
        this.highSNRMidSPL == other.highSNRMidSPL &&
        this.highSNRHighSPL == other.highSNRHighSPL &&
        this.highSNRVeryHighSPL == other.highSNRVeryHighSPL &&
        this.veryHighSNRVeryLowSPL == other.veryHighSNRVeryLowSPL &&
        this.veryHighSNRLowSPL == other.veryHighSNRLowSPL &&
        this.veryHighSNRMidSPL == other.veryHighSNRMidSPL &&
        this.veryHighSNRHighSPL == other.veryHighSNRHighSPL &&
        this.veryHighSNRVeryHighSPL == other.veryHighSNRVeryHighSPL
    }
    
    // HashCode implementation
    override fun hashCode(): Int {
        // The hash folds the fields in declaration order with multiplier 31, so field order
        // matters. If every field is 0, the result is 0, since a zero Long hashes to 0. If only
        // veryHighSNRVeryHighSPL is 5, the result is 5. If only veryHighSNRHighSPL is 1, it
        // becomes 31 after the last step.
        var result = 0
        result = 31 * result + this.veryLowSNRVeryLowSPL.hashCode()
        result = 31 * result + this.veryLowSNRLowSPL.hashCode()
        result = 31 * result + this.veryLowSNRMidSPL.hashCode()
        result = 31 * result + this.veryLowSNRHighSPL.hashCode()
        result = 31 * result + this.veryLowSNRVeryHighSPL.hashCode()
        result = 31 * result + this.lowSNRVeryLowSPL.hashCode()
        result = 31 * result + this.lowSNRLowSPL.hashCode()
        result = 31 * result + this.lowSNRMidSPL.hashCode()
        result = 31 * result + this.lowSNRHighSPL.hashCode()
        result = 31 * result + this.lowSNRVeryHighSPL.hashCode()
        result = 31 * result + this.midSNRVeryLowSPL.hashCode()
        result = 31 * result + this.midSNRLowSPL.hashCode()
        result = 31 * result + this.midSNRMidSPL.hashCode()
        result = 31 * result + this.midSNRHighSPL.hashCode()
        result = 31 * result + this.midSNRVeryHighSPL.hashCode()
        result = 31 * result + this.highSNRVeryLowSPL.hashCode()
        result = 31 * result + this.highSNRLowSPL.hashCode()
        result = 31 * result + this.highSNRMidSPL.hashCode()
        result = 31 * result + this.highSNRHighSPL.hashCode()
        result = 31 * result + this.highSNRVeryHighSPL.hashCode()
        result = 31 * result + this.veryHighSNRVeryLowSPL.hashCode()
        result = 31 * result + this.veryHighSNRLowSPL.hashCode()
        result = 31 * result + this.veryHighSNRMidSPL.hashCode()
        result = 31 * result + this.veryHighSNRHighSPL.hashCode()
        // Intermediate products overflow and wrap around as Int arithmetic does. That is harmless
        // here, because the hash only has to match for equal instances, which it does since it
        // uses the same fields as equals.
        result = 31 * result + this.veryHighSNRVeryHighSPL.hashCode()
        return result
    }
    
    // Static factory methods for deserialization
    companion object {
        /**
         * 100 bytes across the 25 fields is 4 bytes per field. deserializeArrayFrom uses this as
         * the stride between records, so it must track the field count.
         */
        const val SERIALIZED_BYTE_COUNT = 100
        
        
        // Deserialize instance from byte array
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAmbientLevels {
            // The stream starts at the beginning of bytes, and each UInt32.deserializeFrom call
            // below takes the next value from it. The default byte order is little-endian unless
            // the caller passes another.
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Kotlin evaluates named arguments in the order they are written at the call site, not
            // in parameter order. The sequence of these lines therefore decides which stream value
            // lands in which field, and it must stay aligned with the write order in serialize.
            return UsageLoggingAmbientLevels(
            veryLowSNRVeryLowSPL = UInt32.deserializeFrom(stream).get(),
                veryLowSNRLowSPL = UInt32.deserializeFrom(stream).get(),
                veryLowSNRMidSPL = UInt32.deserializeFrom(stream).get(),
                veryLowSNRHighSPL = UInt32.deserializeFrom(stream).get(),
                veryLowSNRVeryHighSPL = UInt32.deserializeFrom(stream).get(),
                lowSNRVeryLowSPL = UInt32.deserializeFrom(stream).get(),
                lowSNRLowSPL = UInt32.deserializeFrom(stream).get(),
                lowSNRMidSPL = UInt32.deserializeFrom(stream).get(),
                lowSNRHighSPL = UInt32.deserializeFrom(stream).get(),
                lowSNRVeryHighSPL = UInt32.deserializeFrom(stream).get(),
                midSNRVeryLowSPL = UInt32.deserializeFrom(stream).get(),
                midSNRLowSPL = UInt32.deserializeFrom(stream).get(),
                midSNRMidSPL = UInt32.deserializeFrom(stream).get(),
                midSNRHighSPL = UInt32.deserializeFrom(stream).get(),
                midSNRVeryHighSPL = UInt32.deserializeFrom(stream).get(),
                highSNRVeryLowSPL = UInt32.deserializeFrom(stream).get(),
                highSNRLowSPL = UInt32.deserializeFrom(stream).get(),
                highSNRMidSPL = UInt32.deserializeFrom(stream).get(),
                highSNRHighSPL = UInt32.deserializeFrom(stream).get(),
                highSNRVeryHighSPL = UInt32.deserializeFrom(stream).get(),
                veryHighSNRVeryLowSPL = UInt32.deserializeFrom(stream).get(),
                veryHighSNRLowSPL = UInt32.deserializeFrom(stream).get(),
                veryHighSNRMidSPL = UInt32.deserializeFrom(stream).get(),
                veryHighSNRHighSPL = UInt32.deserializeFrom(stream).get(),
                veryHighSNRVeryHighSPL = UInt32.deserializeFrom(stream).get()
            )
        }
        
        // Deserialize from byte array with a known count of items
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =  ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAmbientLevels> {
            // A count of 0, or a negative count, makes repeat run no iterations, so the result is
            // an empty array.
            val list = mutableListOf<UsageLoggingAmbientLevels>()
            // This outer stream only slices the input into records; each record is decoded by its
            // own stream inside deserializeFrom.
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes and decodes them with the
                // same byte order. For example, a count of 3 consumes bytes 0 to 299, and record i
                // starts at byte i times 100.
                list.add(deserializeFrom(
                    stream.getBytes(SERIALIZED_BYTE_COUNT),
                    byteOrder
                ))
            }
            // The records come back in the same order as they appear in the buffer.
            return list.toTypedArray()
        }
    }

    // Serialize to byte array
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The stream is created with no input bytes and only the byte order, so it starts empty
        // and accumulates what the calls below write.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order here is the wire layout. It must match the read order in
        // deserializeFrom, or values will decode into the wrong fields.
        stream.serialize(_veryLowSNRVeryLowSPL)
        stream.serialize(_veryLowSNRLowSPL)
        stream.serialize(_veryLowSNRMidSPL)
        stream.serialize(_veryLowSNRHighSPL)
        stream.serialize(_veryLowSNRVeryHighSPL)
        stream.serialize(_lowSNRVeryLowSPL)
        stream.serialize(_lowSNRLowSPL)
        stream.serialize(_lowSNRMidSPL)
        stream.serialize(_lowSNRHighSPL)
        stream.serialize(_lowSNRVeryHighSPL)
        stream.serialize(_midSNRVeryLowSPL)
        stream.serialize(_midSNRLowSPL)
        stream.serialize(_midSNRMidSPL)
        stream.serialize(_midSNRHighSPL)
        stream.serialize(_midSNRVeryHighSPL)
        stream.serialize(_highSNRVeryLowSPL)
        stream.serialize(_highSNRLowSPL)
        stream.serialize(_highSNRMidSPL)
        stream.serialize(_highSNRHighSPL)
        stream.serialize(_highSNRVeryHighSPL)
        stream.serialize(_veryHighSNRVeryLowSPL)
        stream.serialize(_veryHighSNRLowSPL)
        stream.serialize(_veryHighSNRMidSPL)
        stream.serialize(_veryHighSNRHighSPL)
        stream.serialize(_veryHighSNRVeryHighSPL)
        
        // The result holds the 25 written values in sequence and is the record that
        // deserializeFrom and deserializeArrayFrom expect to read back with the same byte order.
        return stream.bytes
    }

    // ToString implementation
    override fun toString() = "UsageLoggingAmbientLevels(veryLowSNRVeryLowSPL=$veryLowSNRVeryLowSPL, veryLowSNRLowSPL=$veryLowSNRLowSPL, veryLowSNRMidSPL=$veryLowSNRMidSPL, veryLowSNRHighSPL=$veryLowSNRHighSPL, veryLowSNRVeryHighSPL=$veryLowSNRVeryHighSPL, lowSNRVeryLowSPL=$lowSNRVeryLowSPL, lowSNRLowSPL=$lowSNRLowSPL, lowSNRMidSPL=$lowSNRMidSPL, lowSNRHighSPL=$lowSNRHighSPL, lowSNRVeryHighSPL=$lowSNRVeryHighSPL, midSNRVeryLowSPL=$midSNRVeryLowSPL, midSNRLowSPL=$midSNRLowSPL, midSNRMidSPL=$midSNRMidSPL, midSNRHighSPL=$midSNRHighSPL, midSNRVeryHighSPL=$midSNRVeryHighSPL, highSNRVeryLowSPL=$highSNRVeryLowSPL, highSNRLowSPL=$highSNRLowSPL, highSNRMidSPL=$highSNRMidSPL, highSNRHighSPL=$highSNRHighSPL, highSNRVeryHighSPL=$highSNRVeryHighSPL, veryHighSNRVeryLowSPL=$veryHighSNRVeryLowSPL, veryHighSNRLowSPL=$veryHighSNRLowSPL, veryHighSNRMidSPL=$veryHighSNRMidSPL, veryHighSNRHighSPL=$veryHighSNRHighSPL, veryHighSNRVeryHighSPL=$veryHighSNRVeryHighSPL)"
}

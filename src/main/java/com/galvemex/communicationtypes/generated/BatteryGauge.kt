/*
 * Maps a fixed-layout 29-byte battery gauge record to and from typed values. The companion reads
 * the fields in a fixed order from a StreamSerializableStream. serialize writes them back in the
 * same order, using wrapper objects built once when the instance is created. Both directions must
 * keep the same field order and widths, or round trips will misalign every later field. Equality,
 * hashing and text output use only the constructor values, never the transient wrappers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryGauge(val bsoc: Percent, // Battery SOC
                        val remainingUsageTime: Long,
                        val quality: BatteryRemainingUsageTimeQuality,
                        val actualCapacity: Int,
                        val partialChargeCycles: Long,
                        val fullChargeCyclesFromEmpty: Long,
                        val batteryGaugeState: BatteryGaugeState,
                        val batteryTemperature: Short,
                        val batteryVoltage: Int,
                        val dischargeMeanCurrent: Long,
                        val dischargeTotalMeanCurrent: Long): StructureType 
{
    companion object
    {
        // Length of one encoded record. If each wrapper's width follows its name, the widths are
        // 1+4+1+2+4+4+1+2+2+4+4 = 29. Update this when fields change, or deserializeArrayFrom will
        // slice records at the wrong offsets.
        const val SERIALIZED_BYTE_COUNT = 29

        // Reads one record from the start of bytes and defaults to little-endian. Each read moves
        // the stream forward, so the order of these reads is the wire layout.
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BatteryGauge 
        {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val bsoc = Percent(UInt8.deserializeFrom(stream))
            // Unsigned 32-bit values are held in Long because their upper range does not fit in a
            // signed Int.
            val remainingUsageTime = UInt32.deserializeFrom(stream).get()
            // Raw enum bytes are mapped through createFromValue. What an unknown code yields
            // depends on that method.
            val quality = BatteryRemainingUsageTimeQuality.createFromValue(Enum8.deserializeFrom(stream).get())
            val actualCapacity = UInt16.deserializeFrom(stream).get()
            val partialChargeCycles = UInt32.deserializeFrom(stream).get()
            val fullChargeCyclesFromEmpty = UInt32.deserializeFrom(stream).get()
            val batteryGaugeState = BatteryGaugeState.createFromValue(Enum8.deserializeFrom(stream).get())
            val batteryTemperature = SInt16.deserializeFrom(stream).get()
            val batteryVoltage = UInt16.deserializeFrom(stream).get()
            val dischargeMeanCurrent = UInt32.deserializeFrom(stream).get()
            val dischargeTotalMeanCurrent = UInt32.deserializeFrom(stream).get()

            return BatteryGauge(bsoc,
                                remainingUsageTime,
                                quality,
                                actualCapacity,
                                partialChargeCycles,
                                fullChargeCyclesFromEmpty,
                                batteryGaugeState,
                                batteryTemperature,
                                batteryVoltage,
                                dischargeMeanCurrent,
                                dischargeTotalMeanCurrent)
        }

        // Splits bytes into count consecutive 29-byte slices from one shared stream. Each slice is
        // decoded with its own fresh stream, so a short read inside one record cannot shift the
        // next. A count of zero returns an empty array.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BatteryGauge> 
        {
            val result = ArrayList<BatteryGauge>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count)
            {
                // The same byteOrder is passed on, so every element is decoded like the outer
                // stream.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }

    // Wire wrappers are excluded from kotlinx serialization by @Transient. They are computed once
    // at construction, so serialize can reuse them on every call.
    @Transient
    private val _bsoc = bsoc.rawValue 

    @Transient
    private val _remainingUsageTime = UInt32(remainingUsageTime) 

    @Transient
    private val _quality = Enum8(quality.value) 

    @Transient
    private val _actualCapacity = UInt16(actualCapacity) 

    @Transient
    private val _partialChargeCycles = UInt32(partialChargeCycles) 

    @Transient
    private val _fullChargeCyclesFromEmpty = UInt32(fullChargeCyclesFromEmpty) 

    @Transient
    private val _batteryGaugeState = Enum8(batteryGaugeState.value) 

    @Transient
    private val _batteryTemperature = SInt16(batteryTemperature) 

    @Transient
    private val _batteryVoltage = UInt16(batteryVoltage) 

    @Transient
    private val _dischargeMeanCurrent = UInt32(dischargeMeanCurrent) 

    @Transient
    private val _dischargeTotalMeanCurrent = UInt32(dischargeTotalMeanCurrent) 

    // Replaces the data-class equality with an explicit field-by-field comparison of the eleven
    // constructor values. The javaClass check rejects null and any other runtime class.
    override fun equals(other: Any?): Boolean 
    {
        if (this === other)
            return true

        if (other?.javaClass != javaClass)
            return false

        other as BatteryGauge

        if (bsoc != other.bsoc) return false
        if (remainingUsageTime != other.remainingUsageTime) return false
        if (quality != other.quality) return false
        if (actualCapacity != other.actualCapacity) return false
        if (partialChargeCycles != other.partialChargeCycles) return false
        if (fullChargeCyclesFromEmpty != other.fullChargeCyclesFromEmpty) return false
        if (batteryGaugeState != other.batteryGaugeState) return false
        if (batteryTemperature != other.batteryTemperature) return false
        if (batteryVoltage != other.batteryVoltage) return false
        if (dischargeMeanCurrent != other.dischargeMeanCurrent) return false
        if (dischargeTotalMeanCurrent != other.dischargeTotalMeanCurrent) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Starts at 0 and folds each field as result = 31*result + h. For example, with only
        // bsoc's hash 5 and the next hash 7, the result after two steps is 31*5+7 = 162. The fold
        // order matches equals, so equal records hash alike.
        var result = 0

        result = 31 * result + bsoc.hashCode()
        result = 31 * result + remainingUsageTime.hashCode()
        result = 31 * result + quality.hashCode()
        result = 31 * result + actualCapacity.hashCode()
        result = 31 * result + partialChargeCycles.hashCode()
        result = 31 * result + fullChargeCyclesFromEmpty.hashCode()
        result = 31 * result + batteryGaugeState.hashCode()
        result = 31 * result + batteryTemperature.hashCode()
        result = 31 * result + batteryVoltage.hashCode()
        result = 31 * result + dischargeMeanCurrent.hashCode()
        result = 31 * result + dischargeTotalMeanCurrent.hashCode()

        return result
    }

    // Emits the wrappers in exactly the order deserializeFrom reads them. Unlike reading, the
    // caller must always supply byteOrder here.
    override fun serialize(byteOrder: ByteOrder): Array<Byte> 
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_bsoc)
        stream.serialize(_remainingUsageTime)
        stream.serialize(_quality)
        stream.serialize(_actualCapacity)
        stream.serialize(_partialChargeCycles)
        stream.serialize(_fullChargeCyclesFromEmpty)
        stream.serialize(_batteryGaugeState)
        stream.serialize(_batteryTemperature)
        stream.serialize(_batteryVoltage)
        stream.serialize(_dischargeMeanCurrent)
        stream.serialize(_dischargeTotalMeanCurrent)

        return stream.getBytes()
    }

    override fun toString(): String 
    {
        // Lists the constructor values in declaration order, so the wrapper fields stay out of
        // logs.
        return "BatteryGauge(bsoc=$bsoc, remainingUsageTime=$remainingUsageTime, quality=$quality, actualCapacity=$actualCapacity, partialChargeCycles=$partialChargeCycles, fullChargeCyclesFromEmpty=$fullChargeCyclesFromEmpty, batteryGaugeState=$batteryGaugeState, batteryTemperature=$batteryTemperature, batteryVoltage=$batteryVoltage, dischargeMeanCurrent=$dischargeMeanCurrent, dischargeTotalMeanCurrent=$dischargeTotalMeanCurrent)"
    }
}

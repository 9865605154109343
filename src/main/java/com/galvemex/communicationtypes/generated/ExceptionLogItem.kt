/*
 * Converts an exception log record between its fields and a fixed-length binary form. Each
 * constructor value is wrapped at construction in a width-typed wrapper, and serialize writes
 * these wrappers in declaration order through a StreamSerializableStream. The companion reads them
 * back in the same order, and deserializeArrayFrom splits a buffer into consecutive fixed-size
 * records and parses each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ExceptionLogItem(
    val logItemSeqNr: Long,
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val bootLevel: Short,
    val taskId: Short,
    val osError: Short,
    val exception: ErrorCode,
    val dspErrorStatus: Long,
    val shannonSysErrorClass: Short,
    val shannonSysErrorCode: Short,
    val shannonSysErrorParam: Int
) : StructureType {
    @Transient
    private val _logItemSeqNr = UInt32(logItemSeqNr)
    @Transient
    private val _bootCycleId = UInt32(bootCycleId)
    @Transient
    private val _timeSinceBoot = UInt32(timeSinceBoot)
    @Transient
    private val _bootLevel = UInt8(bootLevel)
    @Transient
    private val _taskId = UInt8(taskId)
    @Transient
    private val _osError = UInt8(osError)
    /**
     * Only the numeric value of the ErrorCode is stored here; deserializeFrom maps it back with
     * ErrorCode.createFromValue.
     */
    @Transient
    private val _exception = Enum8(exception.value)
    @Transient
    private val _dspErrorStatus = UInt32(dspErrorStatus)
    @Transient
    private val _shannonSysErrorClass = UInt8(shannonSysErrorClass)
    @Transient
    private val _shannonSysErrorCode = UInt8(shannonSysErrorCode)
    @Transient
    private val _shannonSysErrorParam = UInt16(shannonSysErrorParam)

    /**
     * The write order here is the binary layout, and it must match the read order in
     * deserializeFrom field for field, or values land in the wrong fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).run {
            serialize(_logItemSeqNr)
            serialize(_bootCycleId)
            serialize(_timeSinceBoot)
            serialize(_bootLevel)
            serialize(_taskId)
            serialize(_osError)
            serialize(_exception)
            serialize(_dspErrorStatus)
            serialize(_shannonSysErrorClass)
            serialize(_shannonSysErrorCode)
            serialize(_shannonSysErrorParam)
            bytes
        }
    }

    companion object {
        /**
         * deserializeArrayFrom slices records by this length, so it must equal the number of bytes
         * that serialize emits.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 24

        /**
         * Fields are read one after another from the stream's position. With no byteOrder given,
         * it reads little-endian, while serialize needs one passed in.
         */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): ExceptionLogItem {
            return StreamSerializableStream(bytes, byteOrder).run {
                ExceptionLogItem(
                    logItemSeqNr = UInt32.deserializeFrom(this).get(),
                    bootCycleId = UInt32.deserializeFrom(this).get(),
                    timeSinceBoot = UInt32.deserializeFrom(this).get(),
                    bootLevel = UInt8.deserializeFrom(this).get(),
                    taskId = UInt8.deserializeFrom(this).get(),
                    osError = UInt8.deserializeFrom(this).get(),
                    exception = ErrorCode.createFromValue(Enum8.deserializeFrom(this).get()),
                    dspErrorStatus = UInt32.deserializeFrom(this).get(),
                    shannonSysErrorClass = UInt8.deserializeFrom(this).get(),
                    shannonSysErrorCode = UInt8.deserializeFrom(this).get(),
                    shannonSysErrorParam = UInt16.deserializeFrom(this).get()
                )
            }
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ExceptionLogItem> {
            val returnList: MutableList<ExceptionLogItem> = ArrayList()
            StreamSerializableStream(bytes, byteOrder).run {
                // For count 3, this takes three 24-byte slices: bytes 0–23, 24–47 and 48–71. A
                // count of 0 returns an empty array.
                repeat(count) {
                    // Each slice gets its own stream, so each record is parsed from its own start.
                    returnList.add(deserializeFrom(getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }
            return returnList.toTypedArray()
        }
    }
}

/*
 * Holds a single connected/disconnected flag and converts it to and from a byte array. The flag is
 * also kept as a Bool8, which serialize writes into a StreamSerializableStream. deserializeFrom
 * reads one Bool8 back from the bytes, and deserializeArrayFrom decodes a run of records by
 * handing each one-byte slice to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The content of a DeviceObject of id [DeviceObjectId.BINAURAL_CONNECTION_STATUS].
 */
@Serializable
public data class BinauralConnectionStatus(public val isConnected: Boolean) : StructureType {

  @Transient private val _isConnected: Bool8 = Bool8(isConnected)

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: Int = 1

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BinauralConnectionStatus {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return BinauralConnectionStatus(Bool8.deserializeFrom(stream).get())
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<BinauralConnectionStatus> {
      val result = ArrayList<BinauralConnectionStatus>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // With count 0 the loop never runs and an empty array is returned.
      for (i in 0 until count) {
        result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return result.toTypedArray()
    }
  }

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(this._isConnected)
    return stream.bytes
  }
}

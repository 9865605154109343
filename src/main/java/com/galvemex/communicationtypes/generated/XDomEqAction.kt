package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
* Represents the action from the as you hear step to be performed on the XDomEq.
*
* @property silent Denotes whether the update is made silently (measure in background) or not (play notification to indicate that new measurement is finished so user can continue)
* @property step Value to be added to current active index (measurement index or measurement position)
* @property isAbsolute If True, set active index/position to value passed in step (ignore current active index/position) 
*/
@Serializable data class XDomEqAction(
    val silent: Boolean,
    val step: Byte,
    val isAbsolute: Boolean
) : StructureType {

    /**
     * Marked transient so kotlinx.serialization encodes only the three constructor properties, not
     * these wire wrappers.
     */
    @Transient
    private val _silent = Bool8(silent)

    @Transient
    private val _step = SInt8(step)

    @Transient
    private val _isAbsolute = Bool8(isAbsolute)

    /**
    * Serializes the object into an array of bytes.
    *
    * @param byteOrder The byte order used for serialization.
    *
    * @return An array of bytes containing the serialized object.
    */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order silent, step, isAbsolute is the wire layout and must match the read
        // order in deserializeFrom.
        stream.serialize(_silent)
        stream.serialize(_step)
        stream.serialize(_isAbsolute)
        return stream.bytes
    }

    companion object {
        /**
         * Must equal the bytes serialize writes for the three fields; deserializeArrayFrom cuts
         * the input into chunks of this size, so element n starts at n * 3.
         */
        const val SERIALIZED_BYTE_COUNT = 3

        /**
        * Deserializes the object from an array of bytes.
        *
        * @property bytes      Array of bytes containing the serialized object.
        * @property byteOrder  The byte order used for deserialization.
        *
        * @return An instance of `XDomEqAction`.
        */
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) : XDomEqAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Reads in the same order serialize writes; changing one side alone shifts every later
            // field.
            val _silent = Bool8.deserializeFrom(stream)
            val _step = SInt8.deserializeFrom(stream)
            val _isAbsolute = Bool8.deserializeFrom(stream)
      
            return XDomEqAction(
                silent = _silent.get(),
                step = _step.get(),
                isAbsolute = _isAbsolute.get(),
            )
        }
        
        /**
        * Helper function to deserialize an array of objects from a byte array.
        *
        * @param bytes The byte array containing serialized objects.
        * @param count The count of elements in the array.
        * @param byteOrder The byte order to use for deserialization.
        * @return The deserialized array of objects.
        */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) : Array<XDomEqAction> {
            val list = ArrayList<XDomEqAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero returns an empty array; each element is decoded from its own
            // three-byte slice with the same byte order.
            for (_i in 0..< count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }
    }
}

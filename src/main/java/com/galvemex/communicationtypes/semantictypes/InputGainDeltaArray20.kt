/*
 * Converts a map of input gain deltas, keyed by frequency band, to and from an array of 16-bit
 * words that hold one Q5.2 byte per delta. The primary constructor validates the map and then
 * packs it into rawValue. The secondary constructor unpacks words into a map and then runs the
 * same path, so rawValue is always rebuilt from the map. The packed bytes form six blocks by gain
 * type, and each block holds one byte per band. Equality and hashing compare the gains of each
 * band without regard to their order in the array.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import com.galvemex.communicationtypes.semantictypes.qformat.Q5_2FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainDeltaArray20 constructor(val inputGainDeltas: Map<FrequencyBand, Array<InputGainDelta>>) {

    /**
     * Excluded from serialization, and set only in init after validation passes.
     */
    @Transient
    internal var rawValue: Array<UInt16> = arrayOf()

    /**
     * The words are not kept as given: the unpacked map goes through the primary constructor,
     * which validates it and packs it again into rawValue.
     */
    constructor(rawValue: Array<UInt16>) : this(unpack(rawValue))

    init {
        // Validation runs before packing so that pack sees one delta per type for every band,
        // which gives the pairing step an even byte count.
        validate(inputGainDeltas)
        this.rawValue = pack(inputGainDeltas)
    }

    companion object {

        private fun getInputGainDelta(
            unpackedQValues: List<Byte>,
            index: Int,
            offset: Int,
            type: InputGainType
        ): InputGainDelta {
            // Each type takes a block of one byte per band, so the wanted byte sits at offset *
            // bandCount + index; with 10 bands, offset 2 and index 3 would read byte 23.
            val i = FrequencyBand.values().size * offset
            val qToDouble = InputGainDeltaArray20.converter.qToDouble(unpackedQValues[index + i])
            return InputGainDelta(type, qToDouble)
        }

        // packed input gain deltas, Q5.2 [dB], one value per frequency band, grouped by type:
        // all EK quiet gains, then EK soft inputs, EK soft gains, EK mid inputs, EK mid gains, EK loud gains

        internal val converter = QFormatConverter(Q5_2FormatDescriptor())

        /**
         * The dB bounds of the Q5.2 converter; max uses the converter's saturated upper limit.
         */
        val max = converter.maxLimitSaturated
        val min = converter.minLimit




        internal fun pack(inputGainDeltas: Map<FrequencyBand, Array<InputGainDelta>>): Array<UInt16> {
            val quietGains = ArrayList<Byte>()
            val softInputs = ArrayList<Byte>()
            val softGains = ArrayList<Byte>()
            val midInputs = ArrayList<Byte>()
            val midGains = ArrayList<Byte>()
            val loudGains = ArrayList<Byte>()



            // Bands are walked in declaration order, so the bytes in each type list follow
            // FrequencyBand order; a band missing from the map is skipped rather than failing.
            FrequencyBand.values().forEach {
                val deltaGains = inputGainDeltas[it] ?: return@forEach

                deltaGains.forEach { gain ->
                    val intValue = converter.doubleToQ(gain.value).toByte()

                    // Each delta is routed by its type alone, so its position inside the band's
                    // array does not affect where it lands.
                    when (gain.type) {
                        InputGainType.EkLoudGain -> loudGains.add(intValue)
                        InputGainType.EkQuietGain -> quietGains.add(intValue)
                        InputGainType.EkMidGain -> midGains.add(intValue)
                        InputGainType.EkMidInput -> midInputs.add(intValue)
                        InputGainType.EkSoftGain -> softGains.add(intValue)
                        InputGainType.EkSoftInput -> softInputs.add(intValue)
                        else -> Unit // ignore; never happen
                    }
                }
            }

            // This concatenation order fixes the block order that unpack reads back with offsets 0
            // through 5.
            val inputGainElements =
                quietGains + softInputs + softGains + midInputs + midGains + loudGains

            val grouped = ArrayList<Short>()
            // Consecutive bytes are joined two at a time into one word; this needs an even element
            // count, which six types per validated band provide.
            for (i in 0 until inputGainElements.size step 2) {
                grouped.add(arrayOf(inputGainElements[i], inputGainElements[i + 1]).toNumber().toShort())
            }

            // Masking with 0xffff keeps the 16-bit pattern of a negative short, so -1 becomes
            // 65535 rather than a negative Int.
            return grouped.map { UInt16(it.toInt() and 0xffff) }.toTypedArray()
        }

        internal fun unpack(packedValues: Array<UInt16>): Map<FrequencyBand, Array<InputGainDelta>> {

            // packed to bytes
            val unPackedBytes = packedValues.map { it.get().toBytes(2).toList() }.flatten()


            // LinkedHashMap keeps the bands in insertion order, which here is FrequencyBand
            // declaration order.
            val inputGainMap =
                LinkedHashMap<FrequencyBand, ArrayList<InputGainDelta>>()

            // populate map
            FrequencyBand.values().forEach {

                // rawValue is treated as 1-based and turned into the byte position within each
                // type block.
                val zeroBasedFrequencyBandIndex = (it.rawValue - 1)

                // add key (once)
                if (inputGainMap[it] == null) {
                    inputGainMap[it] = ArrayList()
                }

                // The six calls add one delta per type in the same block order that pack writes,
                // using offsets 0 through 5.
                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 0, InputGainType.EkQuietGain)
                )

                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 1, InputGainType.EkSoftInput)
                )

                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 2, InputGainType.EkSoftGain)
                )

                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 3, InputGainType.EkMidInput)
                )

                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 4, InputGainType.EkMidGain)
                )

                inputGainMap[it]?.add(
                    getInputGainDelta(unPackedBytes, zeroBasedFrequencyBandIndex, 5, InputGainType.EkLoudGain)
                )
            }

            val result =
                LinkedHashMap<FrequencyBand, Array<InputGainDelta>>()

            // Each list becomes an array to match the map type the constructor takes.
            inputGainMap.entries.forEach {
                result[it.key] = it.value.toTypedArray()
            }

            return result
        }

        fun validate(inputDeltaGains: Map<FrequencyBand, Array<InputGainDelta>>) {
            // Keys are distinct FrequencyBand values, so a matching count means every band is
            // present.
            if (inputDeltaGains.keys.size != FrequencyBand.values().size) {
                val validFrequencyBandCount = FrequencyBand.values().size
                throw IllegalArgumentException("Invalid InputGainDeltas ($inputDeltaGains), reason: #Keys must be same as FrequencyBand.values $validFrequencyBandCount")
            }
            val expectedTotalCount = FrequencyBand.values().size * InputGainType.values().size

            val inputGainDelta = ArrayList<InputGainDelta>()
            inputDeltaGains.values.forEach {
                inputGainDelta.addAll(it.toList())
            }

            // Each band needs exactly as many entries as there are types, with no type repeated;
            // for example, six entries with EkSoftGain twice fail the distinct-type count.
            inputDeltaGains.values.forEach { gains ->
                if (gains.size != InputGainType.values().size || gains.map { it.type }.toSet().size != InputGainType.values().size) {
                    throw IllegalArgumentException("Invalid InputGainDeltas ($inputDeltaGains), reason: Each FrequencyBand must hold each InputGainType exactly once")
                }
            }

            // Each band is checked above to hold every type once, so the grand total below
            // always matches.
            val totalCount =
                inputGainDelta.groupingBy { it.type }.eachCount().values.reduce { acc, it -> acc + it }

            if (totalCount != expectedTotalCount) {
                throw IllegalArgumentException("Invalid InputGainDeltas ($inputDeltaGains), reason: Gain Counts total not the same as $expectedTotalCount")
            }
        }
    }

    override fun equals(other: Any?): Boolean {

        // Any other type, including null, is unequal.
        val secondObj = other as? InputGainDeltaArray20 ?: return false

        // 1) must have same number of keys
        if (this.inputGainDeltas.keys.size != secondObj.inputGainDeltas.keys.size) return false

        // 2) must have same content
        FrequencyBand.values().forEach {
            // Each left gain must appear somewhere in the right band's array under InputGainDelta
            // equality, so order within a band is ignored.
            val leftGains = this.inputGainDeltas[it]
            val rightGains = secondObj.inputGainDeltas[it]

            if (leftGains == null || rightGains == null) {
                return false
            } else {
                leftGains.forEach { leftGain ->
                    if (!rightGains.contains(leftGain)) {
                        return false
                    }
                }
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Summing the per-entry and per-gain hashes makes the result independent of map order and
        // of gain order within a band, in line with equals.
        return this.inputGainDeltas.entries.fold(0) { acc, entry ->
            acc + (entry.key.hashCode() xor entry.value.fold(0) { h, gain -> h + gain.hashCode() })
        }
    }

}

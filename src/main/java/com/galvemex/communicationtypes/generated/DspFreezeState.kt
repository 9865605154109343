/*
 * Maps a two-state freeze flag to and from its Short wire value, and names each constant by its
 * number for kotlinx.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable




@Serializable
enum class DspFreezeState (private val value : Short) {
@SerialName("0")
NORMAL(0),
@SerialName("1")
FROZEN(1);
fun getValue(): Short = value

companion object {
/**
 * first throws NoSuchElementException when no constant matches, for example the value 2.
 */
fun createFromValue(value: Short): DspFreezeState = values().first { x-> x.getValue() == value }
fun createFromValues(values: Array<Short>): Array<DspFreezeState> = values.map { createFromValue(it)}.toTypedArray()

}
}

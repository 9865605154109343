/*
 * Lists classifier classes, each tied to a Short code that is also its serial name, so
 * serialization uses text such as "3" instead of the constant name. The companion maps codes back
 * to constants, singly or per array.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
public enum class ClassifierClass(
    public val `value`: Short
) {
    /**
     * Each SerialName matches its value as text.
     */
    @kotlinx.serialization.SerialName("0")
    NONE(0.toShort()),
    @kotlinx.serialization.SerialName("1")
    SPEECH_IN_QUIET(1.toShort()),
    @kotlinx.serialization.SerialName("2")
    QUIET(2.toShort()),
    @kotlinx.serialization.SerialName("3")
    SPEECH_IN_NOISE(3.toShort()),
    @kotlinx.serialization.SerialName("4")
    NOISE(4.toShort()),
    @kotlinx.serialization.SerialName("5")
    REVERBERANT_SPEECH(5.toShort()),
    @kotlinx.serialization.SerialName("6")
    IN_CAR(6.toShort()),
    @kotlinx.serialization.SerialName("7")
    MUSIC(7.toShort()),
    @kotlinx.serialization.SerialName("8")
    AUTO_STEREO_ZOOM(8.toShort()),
    @kotlinx.serialization.SerialName("9")
    CONVERSATION_ONE_ON_ONE(9.toShort()),
    @kotlinx.serialization.SerialName("10")
    CONVERSATION_SMALL_GROUP(10.toShort()),
    @kotlinx.serialization.SerialName("11")
    CONVERSATION_LARGE_GROUP(11.toShort()),
    @kotlinx.serialization.SerialName("12")
    CONVERSATION_NOISE(12.toShort()),
    @kotlinx.serialization.SerialName("13")
    NOISE_NO_SPEECH(13.toShort());

    public companion object {
        /**
         * Scans values() for the first match; an unknown code such as 14 makes first throw
         * NoSuchElementException.
         */
        public fun createFromValue(
            `value`: Short
        ): ClassifierClass = ClassifierClass.values().first { it.value == `value` }

        /**
         * Keeps order and length; one unknown code aborts the whole array.
         */
        public fun createFromValues(`values`: Array<Short>): Array<ClassifierClass> = values.map {
                        createFromValue(it) }.toTypedArray()
    }
}

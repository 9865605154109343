/*
 * Enumerates device and system kinds, each tied to one wire string that serves as its serialized
 * name, its toString() result and its encode() output. The companion's decode() maps that string,
 * matched without regard to case, or an entry itself back to an entry.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsSystem(public val value: String) {
    @SerialName("iPhone")
    iPhone("iPhone"),

    @SerialName("iPhone4")
    iPhone4("iPhone4"),

    @SerialName("iPhone5")
    iPhone5("iPhone5"),

    @SerialName("Mobile")
    mobile("Mobile"),

    @SerialName("iPad")
    iPad("iPad"),

    @SerialName("iPad2Mini")
    iPad2Mini("iPad2Mini"),

    @SerialName("iPadAir2")
    iPadAir2("iPadAir2"),

    @SerialName("Tablet")
    tablet("Tablet"),

    @SerialName("MacPro2014")
    macPro2014("MacPro2014"),

    @SerialName("Mac")
    mac("Mac"),

    @SerialName("WindowsPC")
    windowsPC("WindowsPC"),

    @SerialName("Undefined")
    undefined("Undefined"),

    @SerialName("MobileHuawei")
    mobileHuawei("MobileHuawei"),

    @SerialName("MobileSamsung")
    mobileSamsung("MobileSamsung"),

    @SerialName("TabletHuawai")
    tabletHuawai("TabletHuawai"),

    @SerialName("TabletSamsung")
    tabletSamsung("TabletSamsung");

    /**
     * decode() relies on this: "$entry" yields the wire string, not the constant's name.
     */
    override fun toString(): String = value

    public companion object {
        /**
        * Decodes a previously encoded `OptionsSystem`.
        *
        * @param data the data previously encoded with `encode()`.
        * @return the decoded `OptionsSystem` instance or null if `data` doesn't match.
        */
        public fun decode(data: Any?): OptionsSystem? = data?.let {
            val item = "$it".lowercase()
            // The wire strings differ even when lowercased, so at most one entry matches; for
            // example "IPAD" matches only iPad, and unknown text returns null.
            values().firstOrNull { entry -> it == entry || item == "$entry".lowercase() }
        }

        /**
         * Returns null for any value that is not an OptionsSystem, even a matching string.
         */
        public fun encode(data: Any?): String? =
            (data as? OptionsSystem)?.value
    }
}

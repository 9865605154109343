package com.galvemex.mobilesdk.services.monitoring

/**
 * The implant configuration as reported by the device.
 *
 * @param implantGround The implant ground type; see also [ImplantGroundType]
 * @param intelliLinkEnabled True if intelliLink is enabled, false otherwise
 */
data class ImplantConfiguration(
    val implantGround: ImplantGroundType,
    val intelliLinkEnabled: Boolean
) {
    /**
     * Declaring toString here stops the data class from generating one, so properties added later
     * will not show up unless added here.
     */
    override fun toString(): String =
        "ImplantConfiguration(implantGround=$implantGround, intelliLinkEnabled=$intelliLinkEnabled)"
}

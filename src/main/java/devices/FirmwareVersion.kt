package devices

/**
 * Firmware version of a hearing device, printed as "major.minor.patch.build".
 */
data class FirmwareVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val build: String
) {
    override fun toString(): String = "$major.$minor.$patch.$build"
}

/*
 * Product identifier whose string form joins hardware type and firmware version with a semicolon
 * and leaves out id.
 */
package devices

data class ProductId(
    val id: String,
    val hardwareType: String,
    val firmwareVersion: FirmwareVersion
) {
    override fun toString(): String {
        return "$hardwareType;$firmwareVersion"
    }
}

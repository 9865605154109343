/*
 * Immutable value holding a device name, hook and body color lists with one selected color each as
 * Long values, and four optional image URIs, all defaulted.
 */
package mpj.ui.screens.customize

data class CustomizationSpec(
    val deviceName: String = "",
    val hookColors: List<Long> = emptyList(),
    val selectedHookColor: Long = 0,
    val bodyColors: List<Long> = emptyList(),
    val selectedBodyColor: Long = 0,
    val leftBodyImageUri: String? = null,
    val leftHookImageUri: String? = null,
    val rightBodyImageUri: String? = null,
    val rightHookImageUri: String? = null
) {

    companion object
}

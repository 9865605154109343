/*
 * Retry data holding one flag, oneSideOnly; its empty companion can host extension members.
 */
package mpj.ui.screens.pairing

data class Retry(
    val oneSideOnly: Boolean
) {
    companion object
}

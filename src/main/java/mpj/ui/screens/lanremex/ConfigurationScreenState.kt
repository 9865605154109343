/*
 * Holds three screen flags, each false unless given at construction.
 */
package mpj.ui.screens.lanremex

data class ConfigurationScreenState(
    val checked: Boolean = false,
    val active: Boolean = false,
    val showMismatchDialog: Boolean = false,
)

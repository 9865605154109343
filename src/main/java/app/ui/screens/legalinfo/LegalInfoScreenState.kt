/*
 * Immutable legal info screen state; all three flags default to false.
 */
package app.ui.screens.legalinfo

data class LegalInfoScreenState(
    val healthFeatureSupported: Boolean = false,
    val healthFeatureEnabled: Boolean = false,
    val showDialog: Boolean = false,
)

/*
 * Immutable screen state combining left/right availability, placeholder and shimmer flags, a
 * nested CustomizationSpec, an optional alert dialog and connection lost/restored message flags.
 */
package mpj.ui.screens.customize

import arrow.optics.optics
import mpj.model.AlertDialogModel

@optics
data class CustomizeScreenState(
    val isLeftAvailable: Boolean = false,
    val isRightAvailable: Boolean = false,
    val shouldShowPlaceholders: Boolean = false,
    val shouldShowShimmer: Boolean = false,
    val customizationSpec: CustomizationSpec = CustomizationSpec(),
    val alertDialog: AlertDialogModel? = null,
    val showConnectionLostMessage: Boolean = false,
    val showConnectionRestoredMessage: Boolean = false
) {

    companion object
}

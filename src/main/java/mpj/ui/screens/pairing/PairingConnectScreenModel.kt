/*
 * Bundles an optional permission-dialog model with a flag for the location-activation dialog.
 */
package mpj.ui.screens.pairing

import mpj.model.AlertDialogModel

data class PairingConnectScreenModel(
    val permissionDialogModel: AlertDialogModel?,
    val showActivateLocationDialog: Boolean
)

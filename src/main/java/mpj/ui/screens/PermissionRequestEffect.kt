/*
 * Asks for a permission through the requester and reports the saved code to the view model once it
 * is granted; a null requester does nothing.
 */
package mpj.ui.screens

import app.ui.activitycontract.PermissionRequester
import mpj.ui.screens.profile.ProfileViewModel

internal suspend fun requestPermissionAndRefresh(
    requester: PermissionRequester?,
    savedModel: ProfileViewModel,
    savedCode: Int,
    onPermanentlyDenied: () -> Unit
) {
    val r = requester ?: return

    if (r.isAllGranted()) {
        savedModel.onPermissionGranted(savedCode)
        return
    }

    // Never-ask-again without a rationale skips the request, and a refused request reports
    // nothing.
    if (!r.shouldShowRationale()) {
        if (r.isNeverAskAgain()) {
            onPermanentlyDenied()
            return
        }
    }

    val granted = r.requestGranted()
    if (granted) {
        savedModel.onPermissionGranted(savedCode)
    }
}

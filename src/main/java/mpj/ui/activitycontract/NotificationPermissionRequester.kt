/*
 * Wraps the base permission requester for POST_NOTIFICATIONS and overrides its rationale, request
 * and grant checks so that, when the API 33 check fails, none of them touch the base logic and the
 * permission counts as granted.
 */
package mpj.ui.activitycontract

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import app.ui.activitycontract.BasePermissionRequester
import app.ui.activitycontract.SdkVersionChecks

// Below API 33 the notification permission is granted implicitly, so only defer to the base checks on 33+.
@RequiresApi(33)
class NotificationPermissionRequester(
    activity: ComponentActivity
) : BasePermissionRequester(
    activity,
    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
) {
    /**
     * The version check runs first, so the base rationale lookup is skipped when it is false.
     */
    override fun shouldShowRationale(): Boolean = SdkVersionChecks.isAtLeastApi33() && super.shouldShowRationale()

    override suspend fun requestGranted(): Boolean =
        if (SdkVersionChecks.isAtLeastApi33()) super.requestGranted() else true

    override fun isAllGranted(): Boolean = if (SdkVersionChecks.isAtLeastApi33()) super.isAllGranted() else true
}

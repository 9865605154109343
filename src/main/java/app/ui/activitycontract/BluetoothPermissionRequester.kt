/*
 * Requests the scan and connect permission pair. Each override checks the runtime SDK: from API 31
 * it defers to the base behaviour, and below that it reports no rationale, skips the request and
 * treats everything as granted.
 */
package app.ui.activitycontract

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class BluetoothPermissionRequester(activity: ComponentActivity) :
    BasePermissionRequester(
        activity,
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ),
    ) {

    override fun shouldShowRationale(): Boolean {
        return if (SdkVersionChecks.isAtLeastApi31()) {
            super.shouldShowRationale()
        } else {
            false
        }
    }

    /**
     * Below API 31 no dialog launches and nothing is recorded as requested.
     */
    override suspend fun requestGranted(): Boolean {
        return if (SdkVersionChecks.isAtLeastApi31()) {
            super.requestGranted()
        } else {
            true
        }
    }

    override fun isAllGranted(): Boolean {
        return if (SdkVersionChecks.isAtLeastApi31()) {
            super.isAllGranted()
        } else {
            true
        }
    }
}

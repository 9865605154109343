/*
 * Asks for a fixed set of runtime permissions through the request-multiple-permissions contract
 * and answers status questions about them. Status and rationale checks go to the host activity
 * resolved from the caller. A private preferences file records which permissions were requested,
 * so isNeverAskAgain can tell a first request from a repeat.
 */
package app.ui.activitycontract

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment

open class BasePermissionRequester(
    private val caller: ActivityResultCaller,
    private val permissions: Array<String>,
) : ActivityContractLauncher<Array<String>, Map<String, Boolean>>(
    caller,
    ActivityResultContracts.RequestMultiplePermissions(),
), PermissionRequester {
    /**
     * Evaluated during construction, so a Fragment caller must already be attached to its activity
     * here.
     */
    private val prefs: SharedPreferences =
        getActivity().getSharedPreferences("runtime_permissions", Context.MODE_PRIVATE)

    override fun shouldShowRationale(): Boolean {
        // True if the system suggests a rationale for any single permission, not only for all of
        // them.
        return permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(),
                it,
            )
        }
    }

    override suspend fun requestGranted(): Boolean {
        // Remember that these permissions have been requested at least once
        prefs.edit { permissions.forEach { uri -> putBoolean(uri, true) } }
        val results = launchAndAwait(permissions)
        // False if any entry in the returned map was denied; an empty map counts as granted.
        return results.allGranted()
    }

    override fun isAllGranted(): Boolean =
        permissions.all {
            // Every permission must be granted; one missing grant makes this false.
            ContextCompat.checkSelfPermission(getActivity(), it) ==
                    PackageManager.PERMISSION_GRANTED
        }

    // True once every permission has been requested before
    override fun isNeverAskAgain(): Boolean =
        permissions.all { prefs.getBoolean(it, false) }

    /**
     * The caller supplies the activity: an activity is used directly and a fragment resolves to
     * its host, throwing if it is detached.
     */
    fun getActivity(): ComponentActivity = when (val owner = caller) {
        is ComponentActivity -> owner
        is Fragment -> owner.requireActivity()
        else -> throw IllegalStateException("caller must be ComponentActivity or Fragment")
    }
}

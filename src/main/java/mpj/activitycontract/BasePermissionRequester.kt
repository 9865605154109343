/*
 * Wraps the multiple-permissions request contract for an activity or fragment and answers the
 * AutoOnView queries from live permission checks. A private preferences file records which
 * permissions were ever requested: ensureGrantedAsync writes it before awaiting the result, and
 * isPermanentlyDenied reads it.
 */
package mpj.activitycontract

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import mpj.util.allGranted

open class BasePermissionRequester(
    private val caller: ActivityResultCaller,
    private val permissions: Array<String>
) : BaseActivityContract<Array<String>, Map<String, Boolean>>(
    activityOrFragment = caller,
    contract = ActivityResultContracts.RequestMultiplePermissions()
), AutoOnView {

    /**
     * Evaluated at construction, so a Fragment caller must already be attached or requireActivity
     * throws.
     */
    private val prefs = getActivity().getSharedPreferences("runtime_permissions", Context.MODE_PRIVATE)

    override fun shouldShowRationale(): Boolean {
        // True if any single permission needs a rationale.
        return permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), it)
        }
    }

    override suspend fun ensureGrantedAsync(): Boolean {
        // Remember that these permissions have been requested at least once
        prefs.edit {
            permissions.forEach { this.putBoolean(it, true) }
        }
        return awaitResult(permissions).allGranted
    }

    override fun allPermissionsGranted(): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                getActivity(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun isPermanentlyDenied(): Boolean {
        // True once every permission was requested before; handleCases reaches this only after the
        // granted and rationale checks fail.
        return permissions.all { prefs.getBoolean(it, false) }
    }

    fun getActivity(): ComponentActivity {
        // Any other caller type throws IllegalStateException.
        return when (caller) {
            is ComponentActivity -> caller
            is Fragment -> caller.requireActivity()
            else -> error("caller must be ComponentActivity or Fragment")
        }
    }

}

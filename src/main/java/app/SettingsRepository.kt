/*
 * Reads two system sound settings and opens system settings screens, returning the launcher's
 * Either result so failures come back as values.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import arrow.core.Either
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mpj.util.ActivityLauncher
import mpj.util.LaunchError

class SettingsRepository @Inject constructor(
    @ApplicationContext
    appContext: Context,
) {

    private val context: Context = appContext

    fun isLockScreenSoundsEnabled(): Boolean {
        // A missing setting defaults to 1, so it counts as enabled; any nonzero value means on.
        return Settings.System.getInt(
            context.contentResolver,
            "lockscreen_sounds_enabled",
            1,
        ) != 0
    }

    fun isSoundEffectsEnabled(): Boolean {
        return Settings.System.getInt(context.contentResolver, "sound_effects_enabled", 1) != 0
    }

    fun launchSettingsIntent(action: String, data: Uri? = null): Either<LaunchError, Unit> {
        val intent = Intent(action)
        if (data != null) {
            intent.setData(data)
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return ActivityLauncher.startIntent(context, intent)
    }

    fun openAppDetailsSettings(): Either<LaunchError, Unit> {
        // Builds a "package:" URI with this app's package name so the details screen opens for
        // this app.
        val packageUri = Uri.fromParts("package", context.packageName, null)
        return launchSettingsIntent(
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            data = packageUri,
        )
    }

    fun openBluetoothSettings(): Either<LaunchError, Unit> {
        return launchSettingsIntent(action = Settings.ACTION_BLUETOOTH_SETTINGS)
    }

    fun openLocationSettings(): Either<LaunchError, Unit> {
        return launchSettingsIntent(action = Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }
}

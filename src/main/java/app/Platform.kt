/*
 * Gives app code one injected place for device language, permission checks, location state and
 * commands to the foreground service. Both command methods start the same service and differ only
 * in the integer sent under the "command" extra.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * System platform: language, permissions, location, foreground service commands.
 */
@Singleton
public class Platform @Inject constructor(@ApplicationContext appContext: Context) {
    private val context = appContext

    public fun getLanguageCode(): String {
        val locale = Locale.getDefault()
        // Locale.getDefault() can report an empty language, which ifBlank turns into null so the
        // fallback "EN" applies; otherwise the code comes back as the locale gives it.
        return locale.language.ifBlank { null } ?: "EN"
    }

    public fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * If no LocationManager can be obtained, location counts as disabled and false is returned.
     */
    public fun isLocationEnabled(): Boolean =
        ContextCompat.getSystemService(context, LocationManager::class.java)?.let { lm ->
            LocationManagerCompat.isLocationEnabled(lm)
        } ?: false

    /**
     * Starts the service with "command" set to 1, which the service reads from the intent.
     */
    public fun sendCommandOne() {
        val intent = Intent(context, PediatricService::class.java).putExtra(
            "command",
            1
        )
        ContextCompat.startForegroundService(context, intent)
    }

    public fun sendCommandTwo() {
        val intent = Intent(context, PediatricService::class.java).putExtra(
            "command",
            2
        )
        ContextCompat.startForegroundService(context, intent)
    }
}

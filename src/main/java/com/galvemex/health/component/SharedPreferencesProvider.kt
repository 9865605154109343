/*
 * Opens the component's settings preferences in private mode, always through the application
 * context instead of the Context that was passed in.
 */
package com.galvemex.health.component

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferencesProvider {
    private const val SETTINGS_PREFERENCES_NAME = "health_component_settings"

    fun getSettingsSharedPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(SETTINGS_PREFERENCES_NAME, Context.MODE_PRIVATE)
}

/*
 * Supplies the badge store's migrations: a single theme-badge migration, whose flag is read from
 * preferences each time get is called.
 */
package mpj.data.badge

import migration.PreferenceMigration
import migration.PreferenceMigrations
import preferences.Preferences
import preferences.isThemeSelected

class BadgeMigrationProvider(
    private val prefs: Preferences
) : PreferenceMigrations {

    override fun get(): List<PreferenceMigration> =
        listOf(
            ThemeBadgeMigration(themeSelected = prefs.isThemeSelected())
        )
}

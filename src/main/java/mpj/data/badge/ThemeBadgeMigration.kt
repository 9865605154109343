/*
 * Migration from store version 120 to 130. When a theme was already selected, it marks the
 * WHATS_NEW badge as seen at version 120.
 */
package mpj.data.badge

import migration.PreferenceMigration
import mpj.domain.badge.Badge
import app.preferences.PreferenceStore

class ThemeBadgeMigration(
    private val themeSelected: Boolean
) : PreferenceMigration(
    currentVersion = 120,
    targetVersion = 130
) {

    override fun migrate(prefs: PreferenceStore) {

        if (themeSelected) {

            prefs.writeInt(key = Badge.WHATS_NEW.key, value = 120)
        }
    }
}

package storage

import migration.PreferenceMigration
import migration.PreferenceMigrations

/**
 * Migrations of the main preference store. None is defined yet, so an older store only gets its
 * version updated.
 */
class PreferencesConfig : PreferenceMigrations {
    override fun get(): List<PreferenceMigration> = emptyList()
}

package migration

/**
 * Supplies the migrations a preference store runs when its stored version is older.
 */
interface PreferenceMigrations {
    fun get(): List<PreferenceMigration>
}

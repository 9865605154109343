/*
 * Reads lastSyncTimestamp as it is stored and returns null when no sync time is set.
 */
package mpj.ui.screens.health

val nullableLastSyncTimestampGetter: (HealthDetailsScreenState) -> Long? =
    object : (HealthDetailsScreenState) -> Long? {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Long? = healthDetailsScreenState.lastSyncTimestamp
    }

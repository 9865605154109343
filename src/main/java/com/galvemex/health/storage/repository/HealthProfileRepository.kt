/*
 * Contract for the dated health profile history. Callers can save the current profile, which may
 * be null, or a whole dated history. They can read the current entry, all entries, those within an
 * interval or the one for an instant.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

/**
 * History of the user's health profile; each entry is valid from its date until the next one.
 */
internal interface HealthProfileRepository {
    suspend fun saveHealthProfile(profile: HealthProfile?)
    suspend fun saveHealthProfileHistory(history: Map<Instant, HealthProfile?>)
    suspend fun isNotNullHealthProfileAvailable(): Boolean
    suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?
    fun getCurrentHealthProfile(): DatedHealthProfile?
    fun getAllProfileHistory(): List<DatedHealthProfile>
    suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile>
    fun getHealthProfileOn(instant: Instant): DatedHealthProfile?
    suspend fun clearProfileHistory()
}

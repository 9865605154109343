/*
 * Stores health profiles as dated HealthProfileEntity rows through HealthProfileDao. Every read
 * returns them as DatedHealthProfile values pairing the converted profile with the row's date.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.HealthProfileDao
import com.galvemex.health.db.entity.HealthProfileEntity
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

internal class HealthProfileRepositoryImpl(private val dao: HealthProfileDao) : HealthProfileRepository {

    /**
     * The profile becomes valid now.
     */
    override suspend fun saveHealthProfile(profile: HealthProfile?) {
        // The date comes from Instant.now(), so a single save cannot be backdated.
        // saveHealthProfileHistory takes explicit dates instead.
        dao.insertOrUpdateSuspend(HealthProfileEntity.create(Instant.now(), profile))
    }

    override suspend fun saveHealthProfileHistory(history: Map<Instant, HealthProfile?>) {
        // Each entry is written with its own date, so the map needs no particular order.
        history.forEach { (date, profile) -> dao.insertOrUpdateSuspend(HealthProfileEntity.create(date, profile)) }
    }

    /**
     * Any count above zero from the DAO's not-null profile count answers true, so one non-null row
     * is enough.
     */
    override suspend fun isNotNullHealthProfileAvailable(): Boolean = dao.getNotNullProfileCount() > 0

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile? =
        dao.getCurrentHealthProfileSuspend()?.toDated()

    override fun getCurrentHealthProfile(): DatedHealthProfile? = dao.getCurrentHealthProfile()?.toDated()

    override fun getAllProfileHistory(): List<DatedHealthProfile> = dao.getAllProfileHistory().map { it.toDated() }

    override suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile> =
        dao.getHealthProfilesWithin(interval.start, interval.end).map { it.toDated() }

    override fun getHealthProfileOn(instant: Instant): DatedHealthProfile? = dao.getHealthProfileOn(instant)?.toDated()

    override suspend fun clearProfileHistory() = dao.deleteAll()

    /**
     * Used by every read: toProfile converts the row and the row's date is paired with it.
     */
    private fun HealthProfileEntity.toDated() = DatedHealthProfile(toProfile(), date)
}

package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.profile.HealthProfile
import java.util.Date

/**
 * profile holds the current entry. The history maps start dates to profiles, and getHealthProfile
 * returns the entry that applies on a given date, or null when none is found.
 */
internal interface HealthCompProfile {
    /**
     * User health profile.
     */
    var profile: HealthProfile?

    /**
     * Deletes health profile history.
     *
     * @param deleteAll Boolean flag indicating if all health profile history should be deleted.
     * @param result Callback with the generic success/error.
     */
    fun deleteHealthProfileHistory(deleteAll: Boolean, result: (HealthError?) -> Unit)

    /**
     * Gets health profile entry applying to the given Date.
     *
     * @param date Date for which the health profile is wanted.
     *
     * @return HealthProfile, or null if no data could be found.
     */

    fun getHealthProfile(date: Date): HealthProfile?

    /**
     * Writes health profile history.
     *
     * @param profileHistory Map of dates and profiles.
     * @param result Callback with the generic success/error.
     */
    fun writeHealthProfileHistory(profileHistory: Map<Date, HealthProfile>, result: (HealthError?) -> Unit)
}

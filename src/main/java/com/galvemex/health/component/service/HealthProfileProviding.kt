package com.galvemex.health.component.service

import com.galvemex.health.HealthComponentInternalApi
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.profile.HealthProfile
import java.util.Date

/**
 * Persists and retrieves the user's health profile and its history.
 */
interface HealthProfileProviding {
    /**
     * Persists the health profile that contains the user properties.
     */

    /**
     * Returns the persisted health profile or null if no profile was set.
     */
    var userProfile: HealthProfile?

    fun writeHealthProfileHistory(profiles: Map<Date, HealthProfile>, onResult: (HealthError?) -> Unit)

    /**
     * Returns directly instead of through a callback like the history calls; callers must handle
     * null for a date with no profile.
     */
    fun getHealthProfile(date: Date): HealthProfile?

    @HealthComponentInternalApi
    fun getHealthProfileHistory(onResult: (Map<Date, HealthProfile>) -> Unit)

    /**
     * Delete health profile history
     *
     * @param deleteAll whether all items are deleted.
     * @param onResult called with the result of the deletion.
     */
    fun deleteHealthProfileHistory(deleteAll: Boolean = true, onResult: (HealthError?) -> Unit)
}

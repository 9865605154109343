package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.services.health.HealthUserProfileProvider

/**
 * The user's health profile, kept by the health component.
 */
internal class HealthUserProfileProviderImpl(
    private val healthService: HealthServiceImpl,
    private val api: HealthCompProfile
) : HealthUserProfileProvider

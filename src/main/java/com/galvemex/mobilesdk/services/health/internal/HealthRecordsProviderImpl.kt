package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.services.health.HealthRecordsProvider

/**
 * Health records, read from and written to the health component's logs.
 */
internal class HealthRecordsProviderImpl(
    private val healthService: HealthServiceImpl,
    private val api: HealthCompLogs
) : HealthRecordsProvider

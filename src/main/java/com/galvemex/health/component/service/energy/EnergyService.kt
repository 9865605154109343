/*
 * Gates the inherited energy statistics behind a stored health profile. Each of total, average and
 * breakdown first runs the profile check, then passes its own arguments unchanged to the base
 * metric service. Because the check throws before the base call, a request without a profile ends
 * in NoHealthProfileException rather than in any result map.
 */
package com.galvemex.health.component.service.energy

import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.Energy
import java.time.ZoneId

/**
 * Energy statistics. Energy is computed from the body data of the health profile, so without a
 * stored profile there are no energy statistics.
 */
internal class EnergyService(
    deviceManager: DeviceManager,
    dataCoordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
) : MetricService<Energy>(deviceManager, dataCoordinator, featuresHandler) {

    @Throws(NoHealthProfileException::class)
    private suspend fun checkHealthProfile() {
        // Asks the data coordinator on every call and keeps nothing, so a profile saved or deleted
        // between two requests takes effect on the next one.
        if (!dataCoordinator.isNotNullHealthProfileAvailable()) {
            throw NoHealthProfileException()
        }
    }

    override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, Energy> {
        // Must stay ahead of the base call, because the base result is computed from the profile's
        // body data; the other two overrides keep the same order.
        checkHealthProfile()
        return super.total(request, isCombined)
    }

    override suspend fun average(request: HealthDataRequest, divider: Double, isCombined: Boolean): Map<DeviceInfo, Energy> {
        checkHealthProfile()
        return super.average(request, divider, isCombined)
    }

    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<Energy>> {
        checkHealthProfile()
        return super.breakdown(request, timeUnit, zoneId, isCombined)
    }
}

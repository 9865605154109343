/*
 * Takes the first event of the license or wearing-time flow and returns its per-device map as a
 * one-off snapshot.
 */
package app.domain.gateway

import device.Device
import license.LicenseInfo
import license.WearingTime
import sdk.ErrorEvent
import sdk.ValueEvent
import sdk.errorMessage
import kotlinx.coroutines.flow.first

suspend fun MonitoringGateway.getRogerLicenseInfoOrThrow(): Map<Device, LicenseInfo> = rogerLicenseInfo.first().let {
    // Error events throw with their message; any other non-Map result reaches error(), so callers
    // see IllegalStateException either way.
    if (it is ErrorEvent) throw IllegalStateException(it.errorMessage.toString())
    (it as? ValueEvent)?.value as? Map<Device, LicenseInfo> ?: error(
        "This SdkEvent doesn't contain a value of type ${Map::class.simpleName}"
    )
}

suspend fun MonitoringGateway.getWearingTimeOrThrow(): Map<Device, WearingTime> = wearingTime.first().let {
    if (it is ErrorEvent) throw IllegalStateException(it.errorMessage.toString())
    (it as? ValueEvent)?.value as? Map<Device, WearingTime> ?: error(
        "This SdkEvent doesn't contain a value of type ${Map::class.simpleName}"
    )
}

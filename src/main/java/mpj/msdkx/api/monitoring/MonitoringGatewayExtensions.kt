/*
 * Wraps two callback-style monitoring calls as suspending functions that return a per-device map
 * or throw IllegalStateException.
 */
package mpj.msdkx.api.monitoring

import devices.HearingDevice
import event.SdkErrorEvent
import event.ValueEvent
import kotlinx.coroutines.flow.first
import mpj.msdkx.api.event.asCallbackFlow
import mpj.msdkx.api.event.errorDescription
import monitoring.MonitoringApi
import monitoring.RogerLicenseInfo2
import monitoring.WearingTimeInfo

suspend fun MonitoringApi.getRogerLicenseInfoOrThrow(): Map<HearingDevice, RogerLicenseInfo2>{
    // Only the first emitted event is awaited, so later events from the callback flow are never
    // read.
    val event = asCallbackFlow(::getRogerLicenseInfo).first()
    if (event is SdkErrorEvent) error(event.errorDescription())
    // The generic cast is unchecked, so only a value that is not a Map fails here; key and value
    // types are not verified.
    return (event as? ValueEvent<*>)?.value as? Map<HearingDevice, RogerLicenseInfo2> ?: error(
        "This SdkEvent doesn't contain a value of type ${Map::class.simpleName}"
    )
}

suspend fun MonitoringApi.getWearingTimeOrThrow(): Map<HearingDevice, WearingTimeInfo> {
    val event = asCallbackFlow(::getWearingTime).first()
    if (event is SdkErrorEvent) error(event.errorDescription())
    return (event as? ValueEvent<*>)?.value as? Map<HearingDevice, WearingTimeInfo> ?: error(
        "This SdkEvent doesn't contain a value of type ${Map::class.simpleName}"
    )
}

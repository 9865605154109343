/*
 * Wraps an untyped source observable so that subscribers and readers both see each device's
 * supported live metrics, keyed by DeviceInfo and converted to domain LiveValue sets. Pushed
 * updates go through DevicesSupportedLiveMetricsMapLambda, and value applies the same conversion
 * to the source's current value.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import reactive.Subscription as Subscription2

/** Re-keys the source's per-device live metrics by [DeviceInfo] and converts them to domain values. */
class DevicesSupportedLiveMetricsMapObservable(
    private val source: Observable<*>,
) : Observable<Map<DeviceInfo, Set<LiveValue>>>() {
    /**
     * Each call registers a fresh wrapper lambda on the source and returns the source's own
     * subscription.
     */
    override fun subscribe(subscriber: (Map<DeviceInfo, Set<LiveValue>>) -> Unit): Subscription2 =
        source.subscribe(DevicesSupportedLiveMetricsMapLambda(subscriber))

    /**
     * Recomputed on every read, so each access builds new maps; a source value that is not a map
     * throws.
     */
    override val value: Map<DeviceInfo, Set<LiveValue>>
        @Suppress("UNCHECKED_CAST")
        get() =
            (source.value as Map<Device, Set<com.galvemex.mobilesdk.services.health.LiveValue>>)
                .mapKeys { (device, _) -> device.toDeviceInfo() }
                .mapValues { (_, metrics) -> metrics.toDomainLiveValues() }
}

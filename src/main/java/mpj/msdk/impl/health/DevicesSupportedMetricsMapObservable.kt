/*
 * Wraps an untyped source observable so that subscribers and readers both see each device's
 * supported metrics, keyed by DeviceInfo and converted to domain Record sets. Pushed updates go
 * through DevicesSupportedMetricsMapLambda, while value repeats the conversion on the source's
 * current value.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import reactive.Subscription as Subscription2

/** Re-keys the source's per-device metrics by [DeviceInfo] and converts them to domain records. */
class DevicesSupportedMetricsMapObservable(
    private val source: Observable<*>,
) : Observable<Map<DeviceInfo, Set<Record<Any>>>>() {
    /**
     * Each call adds a new wrapper lambda to the source and returns the source's subscription
     * unchanged.
     */
    override fun subscribe(subscriber: (Map<DeviceInfo, Set<Record<Any>>>) -> Unit): Subscription2 =
        source.subscribe(DevicesSupportedMetricsMapLambda(subscriber))

    /**
     * Rebuilt from the source on every read rather than cached; a source value that is not a map
     * throws.
     */
    override val value: Map<DeviceInfo, Set<Record<Any>>>
        @Suppress("UNCHECKED_CAST")
        get() =
            (source.value as Map<Device, Set<com.galvemex.mobilesdk.services.health.Record<Any>>>)
                .mapKeys { (device, _) -> device.toDeviceInfo() }
                .mapValues { (_, metrics) -> metrics.toDomainRecords() }
}

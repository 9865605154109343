/*
 * Wraps an observable of device-keyed live values and exposes the same data with DeviceInfo keys
 * and domain live value sets.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.health.DeviceInfo
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable

class SupportedLiveMetricsObservable(
    private val source: Observable<Map<Device, Set<LiveValue>>>,
) : Observable<Map<DeviceInfo, Set<LiveValueDomain>>>() {
    /**
     * Computed from the source on every read, so each access builds fresh maps and reflects the
     * source's current value.
     */
    override val value: Map<DeviceInfo, Set<LiveValueDomain>>
        get() = source.value
            .mapKeys { it.key.toDeviceInfo() }
            .mapValues { it.value.toDomainLiveValues() }

    /**
     * Subscribers receive the same conversion through SupportedLiveMetricsSubscriber, and whatever
     * the source's subscribe returns is passed back unchanged.
     */
    override fun subscribe(subscriber: (Map<DeviceInfo, Set<LiveValueDomain>>) -> Unit) =
        source.subscribe(SupportedLiveMetricsSubscriber(subscriber))
}

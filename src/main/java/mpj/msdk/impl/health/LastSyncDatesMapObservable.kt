/*
 * Wraps an untyped source observable so that subscribers and readers see last sync dates keyed by
 * DeviceInfo as epoch milliseconds. Updates pass through LastSyncDatesMapLambda, and value applies
 * the same conversion to the source's current value, so both paths agree.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.common.Device
import java.util.Date
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import reactive.Subscription as Subscription2

/** Re-keys the source's per-device sync dates by [DeviceInfo] as epoch milliseconds, keeping missing dates as null. */
class LastSyncDatesMapObservable(
    private val source: Observable<*>,
) : Observable<Map<DeviceInfo, Long?>>() {
    /**
     * Each call registers a new wrapper lambda on the source and returns the source's
     * subscription.
     */
    override fun subscribe(subscriber: (Map<DeviceInfo, Long?>) -> Unit): Subscription2 =
        source.subscribe(LastSyncDatesMapLambda(subscriber))

    /**
     * Rebuilt on every read; devices with no date keep a null entry instead of being dropped.
     */
    override val value: Map<DeviceInfo, Long?>
        @Suppress("UNCHECKED_CAST")
        get() =
            (source.value as Map<Device, Date?>)
                .mapKeys { (device, _) -> device.toDeviceInfo() }
                .mapValues { (_, date) -> date?.time }
}

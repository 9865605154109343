/*
 * Adapts the inherited monitoring service to MonitoringApi by turning SDK paired-device keys into
 * HearingDevice with toDeviceInfo and SDK values into domain types. Roger license info and wearing
 * time are one-shot reads run through heavyWithAction, with results handed to a caller callback
 * rather than returned. Device and battery states are live streams wrapped in Observable objects
 * that re-map the latest data on every value read and every emission, holding no cached copy.
 * getDeviceStates gives the same mapping as a snapshot.
 */
package mpj.msdk.impl.monitoring

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import devices.HearingDevice
import errors.mapDeviceState
import event.Event2
import event.ValueEvent
import app.logging2.Logger2
import monitoring.MonitoringApi
import mpj.domain.msdk.services.common.DeviceState
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.internal.heavyWithAction
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import reactive.Subscription as Subscription2

internal class MonitoringGateway(
    logger: Logger2,
    createService: () -> MonitoringService
) : AbstractSdkGateway<MonitoringService>(logger, createService), MonitoringApi {

    /**
     * The result reaches the caller only through action, not a return value. Every key must be a
     * PairedDevice and every value a RogerLicenseInfo, or the casts throw.
     */
    override fun getRogerLicenseInfo(action: (Event2) -> Unit) {
        heavyWithAction(
            service.rogerLicenseInfo::read,
            { event ->
                // Only a value event carrying a map is converted; any other event is passed on unchanged
                val map = (event as? ValueEvent<*>)?.value as? Map<*, *>
                action(
                    if (map != null) {
                        ValueEvent(
                            map.mapKeys { (device, _) -> (device as PairedDevice).toDeviceInfo() }.mapValues { (_, value) ->
                                (value as RogerLicenseInfo).toLicenseInfo()
                            }
                        )
                    } else {
                        event
                    }
                )
            }
        )
    }

    override fun observeDeviceStates(): Observable<Map<HearingDevice, DeviceState>> {
        // The wrapper below keeps no copy, so each value read redoes the key and value mapping.
        val observable = service.deviceStates.asObservable().withLog("device_states")
        return object : Observable<Map<HearingDevice, DeviceState>>() {
            override val value: Map<HearingDevice, DeviceState>
                get() = observable.value
                .mapKeys { (device, _) -> device.toDeviceInfo() }
                .mapValues { (_, value) -> value.mapDeviceState() }

            override fun subscribe(subscriber: (Map<HearingDevice, DeviceState>) -> Unit): Subscription2 =
                observable.subscribe { deviceStates ->
                    subscriber(
                        deviceStates
                            .mapKeys { (device, _) -> device.toDeviceInfo() }
                            .mapValues { (_, value) -> value.mapDeviceState() }
                    )
                }
        }
    }

    /**
     * Takes one snapshot straight from the service without the logging wrapper, mapped the same
     * way as observeDeviceStates.
     */
    override fun getDeviceStates(): Map<HearingDevice, DeviceState> = service.deviceStates.value
        .mapKeys { (device, _) -> device.toDeviceInfo() }
        .mapValues { (_, value) -> value.mapDeviceState() }

    /**
     * Reduces per-device charges to a (left, right) pair. A side stays null when no device reports
     * for it. For example, a map {leftDevice→70, rightDevice→55} gives (70, 55), and only
     * {rightDevice→55} gives (null, 55).
     */
    override fun observeBatteryStatus(): Observable<Pair<Int?, Int?>> {
        val observable = service.batteryStateDeviceFeature.states.asObservable().withLog("battery_states")
        return object : Observable<Pair<Int?, Int?>>() {
            override val value: Pair<Int?, Int?>
                get() {
                var left: Int? = null
                var right: Int? = null
                // When two devices share a side, the charge met last in the map's iteration order
                // wins.
                observable.value.forEach { (device, charge) ->
                    when (device.side) {
                        Side.LEFT -> left = charge
                        Side.RIGHT -> right = charge
                        else -> {
                            // Ignore
                        }
                    }
                }
                return left to right
            }

            override fun subscribe(subscriber: (Pair<Int?, Int?>) -> Unit): Subscription2 =
                observable.subscribe { state ->
                    var left: Int? = null
                    var right: Int? = null
                    state.forEach { (device, charge) ->
                        when (device.side) {
                            Side.LEFT -> left = charge
                            Side.RIGHT -> right = charge
                            else -> {
                                // Ignore
                            }
                        }
                    }
                    subscriber(left to right)
                }
        }
    }

    /**
     * Same pattern as getRogerLicenseInfo. Keys must be PairedDevice and values WearingTime, and
     * the result arrives only through action.
     */
    override fun getWearingTime(action: (Event2) -> Unit) {
        heavyWithAction(
            service.wearingTime::read,
            { event ->
                // Only a value event carrying a map is converted; any other event is passed on unchanged
                val map = (event as? ValueEvent<*>)?.value as? Map<*, *>
                action(
                    if (map != null) {
                        ValueEvent(
                            map.mapKeys { (device, _) -> (device as PairedDevice).toDeviceInfo() }.mapValues { (_, value) ->
                                (value as WearingTime).toWearingTime()
                            }
                        )
                    } else {
                        event
                    }
                )
            }
        )
    }

}

/*
 * Connects the SDK's ConfigurationService to the ConfigurationApi for two device settings, auto-on
 * and HFP wide band, plus a rendezvous id read and a boot timestamp write. Each command binds the
 * matching service method as a reference, passes it to withAction with the caller's Event2
 * callback, and then logs a fixed tag through logHint. Each observer turns a service state stream
 * into an Observable, rekeys the per-device map from the service's device type to HearingDevice
 * with toDeviceInfo, converts each value, and tags the stream with withLog.
 */
package mpj.msdk.impl.configuration

import configuration.ConfigurationApi
import com.galvemex.mobilesdk.services.common.Device
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import devices.HearingDevice
import errors.mapDeviceFeatureState
import event.Event2
import event.ValueEvent
import app.logging2.Logger2
import mpj.msdk.api.common.DeviceFeatureState
import mpj.msdk.api.configuraton.ConfigurationState
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.internal.withAction
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import mpj.observablex.map

/**
 * Each ConfigurationApi call maps onto one service member: the autoOn, hfpWideBand or
 * bootTimestamp feature objects, or the service's own readRendezvousId.
 */
internal class ConfigurationGateway(
    logger: Logger2,
    createService: () -> ConfigurationService,
) : AbstractSdkGateway<ConfigurationService>(logger, createService),
    ConfigurationApi {

    override fun enableAutoOn(action: (Event2) -> Unit) {
        service.autoOn::enable.withAction(action)
        Unit.logHint("enable_auto_on")
    }

    override fun disableHfpWideBand(action: (Event2) -> Unit) {
        service.hfpWideBand::disable.withAction(action)
        Unit.logHint("hfp_wide_band_disable")
    }

    /**
     * mapKeys returns a LinkedHashMap, so device order is kept; if two service devices give equal
     * HearingDevice keys, the later entry's value wins.
     */
    override fun observeHfpWideBandStates(): Observable<Map<HearingDevice, ConfigurationState>> =
        service.hfpWideBand.states.asObservable()
            .map { states ->
                states.mapKeys { it.key.toDeviceInfo() }
                    .mapValues { it.value.toConfigurationState() }
            }
            .withLog("hfp_wide_band_states")

    override fun observeAutoOnStates(): Observable<Map<HearingDevice, ConfigurationState>> =
        service.autoOn.states.asObservable()
            .map { states ->
                states.mapKeys { it.key.toDeviceInfo() }
                    .mapValues { it.value.toConfigurationState() }
            }
            .withLog("auto_on_states")

    /**
     * Feature-state streams convert values with mapDeviceFeatureState rather than
     * toConfigurationState, so they report DeviceFeatureState per device.
     */
    override fun observeHfpWideBandFeatureStates(): Observable<Map<HearingDevice, DeviceFeatureState>> =
        service.hfpWideBand.featureStates.asObservable()
            .map { states ->
                states.mapKeys { it.key.toDeviceInfo() }
                    .mapValues { it.value.mapDeviceFeatureState() }
            }
            .withLog("hfp_wide_band_feature_states")

    override fun enableHfpWideBand(action: (Event2) -> Unit) {
        service.hfpWideBand::enable.withAction(action)
        Unit.logHint("hfp_wide_band_enable")
    }

    override fun observeAutoOnFeatureStates(): Observable<Map<HearingDevice, DeviceFeatureState>> =
        service.autoOn.featureStates.asObservable()
            .map { states ->
                states.mapKeys { it.key.toDeviceInfo() }
                    .mapValues { it.value.mapDeviceFeatureState() }
            }
            .withLog("auto_on_feature_states")

    /**
     * Unlike the other commands, this one wraps the caller's action, so results are converted
     * before the caller sees them.
     */
    override fun readRendezvousId(action: (Event2) -> Unit) {
        service::readRendezvousId.withAction(action = { event ->
            // A value event carrying the id map gets its keys turned into device infos; any other event passes as is
            val ids = (event as? ValueEvent<*>)?.value as? Map<*, *>
            action(
                if (ids != null) {
                    // The casts throw ClassCastException if a key is not a Device or a value is
                    // not a String; an empty map yields an empty ValueEvent.
                    ValueEvent(
                        ids.mapKeys { (it.key as Device).toDeviceInfo() }
                            .mapValues { it.value as String }
                    )
                } else {
                    event
                }
            )
        })
        Unit.logHint("read_rendezvous_id")
    }

    /**
     * This call takes no timestamp argument of its own and calls only the write method of
     * bootTimestamp.
     */
    override fun writeBootTimeStamp(action: (Event2) -> Unit) {
        service.bootTimestamp::write.withAction(action)
        Unit.logHint("write_boot_time_stamp")
    }

    override fun disableAutoOn(action: (Event2) -> Unit) {
        service.autoOn::disable.withAction(action)
        Unit.logHint("disable_auto_on")
    }
}


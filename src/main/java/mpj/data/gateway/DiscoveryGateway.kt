/*
 * Adapts an SDK discovery service, built from the supplied factory and held by the
 * DisposableGateway base, to the domain discovery gateway. start runs the service and handles each
 * event in two steps: discovered, disappeared and started events first go to the constructor
 * callbacks, then every event goes to the caller's action. Service state is offered both as a
 * mapped observable and as a one-off read, and stop passes an SMError mapper along with the
 * service's stop.
 */
package mpj.data.gateway

import android.Manifest
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import discoverymapping.mapDiscoveryEvent
import errormapping.toDomain
import events.GatewayEvent
import events.LifecycleEvent
import events.SdkEvent
import f.y0_2
import mpj.data.gateway.internal.DisposableGateway
import mpj.data.gateway.internal.asObservableValue
import mpj.data.gateway.internal.withEventAction
import mpj.data.gateway.internal.withUnitAction
import app.logging2.Logger2
import app.domain.gateway.ObservableValue
import mpj.domain.msdk.services.common.ServiceState
import statemapping.mapServiceState

internal class DiscoveryGateway(
    private val onDiscovered: (DiscoveredDevice) -> Unit,
    private val onDisappeared: (DiscoveredDevice) -> Unit,
    private val onStart: () -> Unit,
    logger: Logger2,
    createService: () -> DiscoveryService
) :
    DisposableGateway<DiscoveryService>(logger, createService),
    app.domain.gateway.DiscoveryGateway {

    /*
        The permission implies the correct fine-grained location permission is granted at runtime.
    */
    @y0_2(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun start(action: (GatewayEvent) -> Unit) {
        // Button presses and unlisted payloads fire no callback but are still forwarded below, and
        // callbacks always run before the caller's action sees the event.
        withEventAction(service::start, { event ->
            when (event) {
                is SdkEvent<*> -> when (val discoveryEvent = event.payload) {
                    is DiscoveryEvent.DeviceButtonPressed -> { }
                    is DiscoveryEvent.DeviceDisappeared -> onDisappeared.invoke(discoveryEvent.device)
                    is DiscoveryEvent.DeviceDiscovered -> onDiscovered.invoke(discoveryEvent.device)
                    else -> Unit
                }
                is LifecycleEvent.Started -> onStart()
                else -> Unit
            }
            // Forward the event, with SDK discovery events mapped to the domain model
            val discoveryEvent = (event as? SdkEvent<*>)?.payload as? DiscoveryEvent
            // Only a DiscoveryEvent payload is mapped and rewrapped in a new SdkEvent; other SDK
            // payloads and lifecycle events pass through unchanged.
            action(if (discoveryEvent != null) SdkEvent(discoveryEvent.mapDiscoveryEvent()) else event)
        })
    }

    /**
     * The SDK state stream goes through withLogValue with the label "state", and each value is
     * then mapped to the domain ServiceState.
     */
    override fun observeServiceState(): ObservableValue<ServiceState> =
        withLogValue(service.state.asObservableValue(), "state").map { it.mapServiceState() }

    /**
     * Reads the state at call time, so unlike observeServiceState it gives no later updates.
     */
    override val serviceState: ServiceState
        get() = service.state.value.mapServiceState()

    override fun stop(action: (GatewayEvent) -> Unit) {
        withUnitAction(service::stop, action, SMError::toDomain)
    }
}

/*
 * Wraps a DiscoveryService as a disposable gateway that exposes the service state as ServiceState
 * and forwards discovery events to listeners as device events. While discovery runs, each event
 * from the service first goes to the constructor callbacks for discovered, disappeared and
 * started. It then goes to the caller's action, with any discovery value replaced by a DeviceEvent
 * value. stop passes its events through without mapping.
 */
package mpj.msdk.impl.discovery

import androidx.annotation.RequiresPermission
import app.logging2.Logger2
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import device.events.DeviceListener
import errors.mapServiceState as toServiceState
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import event.AsyncResultEvent
import event.Event2
import event.ValueEvent
import mpj.domain.msdk.services.common.ServiceState
import mpj.msdk.impl.internal.AbstractDisposableGateway
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.internal.withAction
import mpj.observable.Observable
import mpj.observablex.map

internal class DiscoveryGateway(
    private val onDiscovered: (DiscoveredDevice) -> Unit,
    private val onDisappeared: (DiscoveredDevice) -> Unit,
    private val onStart: () -> Unit,
    logger: Logger2,
    createService: () -> DiscoveryService,
) :
    AbstractDisposableGateway<DiscoveryService>(logger, createService), DeviceListener {

    @Deprecated("TODO")
    override val serviceState: ServiceState
        get() = service.state.value.toServiceState()

    /**
     * Each emission of the service's state is logged under "state" before it is converted, so the
     * log shows the raw SDK value.
     */
    override fun observeServiceState(): Observable<ServiceState> {
        return service.state
            .asObservable()
            .withLog("state")
            .map { it.toServiceState() }
    }

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    override fun start(action: (Event2) -> Unit) {
        // DiscoveryService has two start()s (with and without discovery events); this is the one with.
        val startWithEvents: ((DiscoveryEvent) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit =
            { events, result -> service.start(events, result) }
        startWithEvents.withAction(action = { event ->
            // Notify the callbacks first, then pass the event on with discovery events mapped to device events.
            when (val discoveryEvent = (event as? ValueEvent<*>)?.value as? DiscoveryEvent) {
                is DiscoveryEvent.DeviceButtonPressed -> Unit
                is DiscoveryEvent.DeviceDisappeared -> onDisappeared(discoveryEvent.device)
                is DiscoveryEvent.DeviceDiscovered -> onDiscovered(discoveryEvent.device)
                // Any event that is not a discovery value lands here, and onStart fires only on a
                // successful start result, not on a failure.
                null -> if (event is AsyncResultEvent.Success) onStart()
            }

            val value = (event as? ValueEvent<*>)?.value as? DiscoveryEvent
            action(if (value != null) ValueEvent(value.toDeviceEvent()) else event)
        })
    }

    override fun stop(action: (Event2) -> Unit) {
        // Stop results go to action as they are, with no callbacks and no mapping.
        service::stop.withAction(action)
    }
}

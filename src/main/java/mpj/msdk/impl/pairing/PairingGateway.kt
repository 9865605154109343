/*
 * Turns the pairing service's SDK results into app events. start passes in the discovered devices
 * and sends each device's outcome and the final result to one callback. stop reports success once
 * the service has stopped. Paired devices come back as HearingDevice lists, and removal is a flow
 * that ends after its single event.
 */
package mpj.msdk.impl.pairing

import app.logging2.Logger2
import app.pairing2.PairingRepository
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.pairing.PairingService
import devices.HearingDevice
import errors.mapError
import errors.mapServiceState
import event.AsyncResultEvent
import event.Event2
import event.SMErrorEvent
import event.ValueEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import mpj.domain.msdk.services.common.ServiceState
import mpj.msdk.impl.internal.AbstractDisposableGateway
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.msdkx.api.event.runSafely
import mpj.observable.Observable
import mpj.observablex.asFlow
import mpj.observablex.map

/**
 * The SDK pairing service as the app's [PairingRepository]: starting pairs the devices found by
 * discovery, each paired device arrives as a [ValueEvent] of its [HearingDevice], and the end of
 * pairing as an [AsyncResultEvent].
 */
internal class PairingGateway(
    private val appendableDiscoveredDevices: () -> List<DiscoveredDevice>,
    logger: Logger2,
    createService: () -> PairingService,
) : AbstractDisposableGateway<PairingService>(logger, createService), PairingRepository {

    @Deprecated("TODO")
    override val serviceState: ServiceState
        get() = service.state.value.mapServiceState()

    override fun observeServiceState(): Observable<ServiceState> =
        service.state.asObservable().withLog("state").map { it.mapServiceState() }

    override fun start(callback: (Event2) -> Unit) = runSafely(callback) {
        // The provider is read at call time, so the devices that discovery holds at that moment
        // are the ones paired. A device that fails to pair sends an SMErrorEvent, and the overall
        // result comes through onResult.
        service.start(
            devices = appendableDiscoveredDevices(),
            onPaired = { result ->
                callback(
                    when (result) {
                        is AsyncResult.Success -> ValueEvent(result.result.toDeviceInfo())
                        is AsyncResult.Failure -> SMErrorEvent(result.error.mapError())
                    }
                )
            },
            onResult = { result -> callback(result.toEvent()) },
        )
    }

    override fun stop(callback: (Event2) -> Unit) = runSafely(callback) {
        // Success is sent only after stop returns; if stop throws, this line never runs.
        service.stop()
        callback(AsyncResultEvent.Success)
    }

    @Deprecated(message = "TODO")
    override fun getPairedDevices(): List<HearingDevice> = service.getPairedDevices().value.map { it.toDeviceInfo() }

    /**
     * Each emitted list is mapped as a whole, so an empty paired list stays empty.
     */
    override fun observePairedDevices(): Flow<List<HearingDevice>> =
        service.getPairedDevices().asObservable().asFlow().map { devices -> devices.map { it.toDeviceInfo() } }

    /** Forgets every paired device; with [removeRemoteControlData] the devices are told as well. */
    override fun removeDevice(removeRemoteControlData: Boolean): Flow<Event2> = callbackFlow {
        // Both lambdas send one event and then close the channel, so the flow completes after its
        // first event.
        runSafely({ trySend(it); close() }) {
            service.removeAllPairedDevices(removeRemoteControlData) { trySend(it.toEvent()); close() }
        }
        // Keeps the flow open until one of the close calls runs; callbackFlow throws if the block
        // ends without it.
        awaitClose()
    }

    /**
     * A Unit success carries no value, so it maps to the plain Success event; a failure keeps its
     * mapped error.
     */
    private fun AsyncResult<Unit, SMError>.toEvent(): Event2 = when (this) {
        is AsyncResult.Success -> AsyncResultEvent.Success
        is AsyncResult.Failure -> AsyncResultEvent.Failure(error.mapError())
    }
}

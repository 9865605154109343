/*
 * Reads rendezvous IDs from the SDK configuration service, gets a rid from the backend through
 * transferRids, then starts a remote-support session and waits for each ID to report Connected.
 * Every failure becomes a Left holding a RidError subtype. Success is a RidResult with the backend
 * rid and the ID list.
 */
package mpj.domain.interactor

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.flow.first
import app.domain.gateway.ConfigurationGateway
import app.domain.gateway.SdkGateway
import app.domain.gateway.awaitFirstEvent
import app.domain.gateway.stopAndAwait
import mpj.domain.msdk.services.common.isStartedOrStarting
import mpj.domain.network.BackendRepository
import mpj.domain.network.transferRids
import sdkevent.DeviceEvent
import sdkevent.RidsEvent

class ReadAndTransferRid(
    private val sdk: SdkGateway,
    private val backendRepository: BackendRepository,
) : SuspendUseCase<Either<RidError, RidResult>>() {

    override suspend fun execute(request: Void?): Either<RidError, RidResult> {
        val configGateway = sdk.configuration
        // A service that is already running or starting is left running after the read.
        return if (configGateway.serviceState.isStartedOrStarting) {
            // SDK service is already running, fetch RIDs directly
            getRids(configGateway)
        } else {
            // Wait for the first event and only continue when it is Connected
            when (val state = configGateway.awaitFirstEvent()) {
                is DeviceEvent.Connected -> {
                    getRids(configGateway)
                        .also {
                            // This runs for both Left and Right results, so the service is always
                            // stopped and then disposed.
                            configGateway.stopAndAwait()
                            configGateway.dispose()
                        }
                }

                else -> {
                    // Any other first event ends here without reading IDs, and its text becomes
                    // the error message.
                    SdkNotReady(state.toString()).left()
                }
            }
        }
    }

    private suspend fun getRids(configGateway: ConfigurationGateway): Either<RidError, RidResult> {
        val event = configGateway.readRendezvousId().first()
        return if (event is RidsEvent) {
            @Suppress("UNCHECKED_CAST")
            val rids = (event.rids as? Map<*, String>)?.values?.toSet()?.toList()
            if (!rids.isNullOrEmpty()) {
                val result = transferRids(backendRepository)
                if (result is Either.Left) {
                    return BackendFailure(result.value.reason).left()
                } else {
                    val rid = (result as Either.Right).value
                    val startZaltaRo = sdk.startZaltaRo(rid, rids)
                    // IDs are checked one at a time; the first state that is not Connected returns
                    // from getRids at once.
                    rids.forEach { rid ->
                        // Wait for the first remote support state of this rid
                        val connectionState = startZaltaRo.stateOf(rid).first()
                        // Not connected: stop the remote support and report the state
                        if (connectionState !is DeviceEvent.Connected) {
                            startZaltaRo.stopAndAwait()
                            startZaltaRo.dispose()
                            return ZaltaRoFailed(connectionState.toString()).left()
                        }
                    }
                    // This is reached only when every ID reported Connected, and the session is
                    // still torn down before success.
                    startZaltaRo.stopAndAwait()
                    startZaltaRo.dispose()
                    return RidResult(rid, rids).right()
                }
            } else {
                return NoRids.left()
            }
        } else {
            // The first emission was not a RidsEvent, so its text is reported as an SDK error.
            RidSdkError(event.toString()).left()
        }
    }
}

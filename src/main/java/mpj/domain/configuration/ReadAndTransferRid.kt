/*
 * Reads rendezvous ids from the device configuration service, gets an anonymous backend token, and
 * then observes frames for each distinct id on a gateway session built from that token and the
 * ids. execute checks the service state first, and getRids does the read, token and transfer
 * steps. Every failure comes back as a Left ConfigurationError subtype. Success returns the token
 * and the id list.
 */
package mpj.domain.configuration

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import configuration.ConfigurationApi as DeviceConfiguration
import event.AsyncResultEvent
import event.ValueEvent
import kotlinx.coroutines.flow.first
import mpj.domain.interactor.NoArgInteractor
import mpj.domain.network.BackendRepository2
import mpj.domain.network.getAnonymousTokenE
import mpj.sdk.api.common.awaitLastEvent
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.isStartedOrStarting
import mpj.msdkx.api.event.asCallbackFlow
import sdk.HealthSdk

class ReadAndTransferRid(
    val sdk: HealthSdk,
    val backendRepository: BackendRepository2,
) :
    NoArgInteractor<Either<ConfigurationError, ReadAndTransferRidResult>>() {
    override suspend fun execute(request: Unit?): Either<ConfigurationError, ReadAndTransferRidResult> {
        val configurationService = sdk.configuration
        // A service that is already started or starting is used as it is and is left running,
        // because only the branch below stops and disposes it.
        if (configurationService.serviceState.isStartedOrStarting())
            return getRids(configurationService)
        else {
            // The service was not running: wait for it to start, and stop and release it afterwards
            val startEvent = configurationService.awaitLastEvent()
            // If the last event is anything but Success, the method returns before getRids runs,
            // and the service is not stopped or disposed.
            if (startEvent !is AsyncResultEvent.Success) {
                return ConfigurationStartError(startEvent.toString()).left()
            }
            val r = getRids(configurationService)
            // This runs for both Left and Right results of getRids, because the result is held in
            // r and returned only afterwards.
            configurationService.awaitStopResult()
            configurationService.dispose()
            return r
        }
    }

    private suspend fun getRids(configurationService: DeviceConfiguration): Either<ConfigurationError, ReadAndTransferRidResult> {
        val event = asCallbackFlow(configurationService::readRendezvousId).first()
        if (event !is ValueEvent<*>) {
            return ConfigurationReadError(event.toString()).left()
        } else {
            val ridsList =
                (event.value as? Map<*, String>)?.values?.toSet()?.toList()
            // An empty map also ends here, so the token request and the session are skipped.
            if (ridsList.isNullOrEmpty()) return ReadAndTransferRidError.left()
            else {
                val r = backendRepository.getAnonymousTokenE()
                // Only the Left case returns here, so the cast to Right below cannot fail.
                when (r) {
                    is Either.Left -> return GetTokenError(r.value.message).left()
                    is Either.Right -> {}
                }
                val token = (r as Either.Right).value
                val session = sdk.createZaltaRoGateway(token, ridsList)
                // Transfer each rid; the first failure stops the transfer
                for (rid in ridsList) {
                    // Only the first event of each frame flow is checked. The first non-Success
                    // event ends the loop, and the session is shut down before the Left is
                    // returned.
                    val transferEvent = session.observeFrames(rid as String).first()
                    if (transferEvent !is AsyncResultEvent.Success) {
                        session.awaitStopResult()
                        session.dispose()
                        return TransferRidError(transferEvent.toString()).left()
                    }
                }
                session.awaitStopResult()
                session.dispose()
                // This is reached only when every id got a Success event.
                return ReadAndTransferRidResult(token, ridsList).right()
            }

        }
    }
}

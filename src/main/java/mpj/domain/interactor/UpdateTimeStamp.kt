/*
 * Starts the SDK and succeeds unless the configuration gateway's first event is an error. A
 * service that is already started or starting is used and left running. Otherwise the first event
 * must be Running, and the gateway is stopped and disposed in a finally block.
 */
package mpj.domain.interactor

import app.domain.gateway.ConfigurationGateway
import app.domain.gateway.SdkGateway
import app.domain.gateway.awaitFirstEvent
import app.domain.gateway.stopAndAwait
import mpj.domain.msdk.services.common.isStartedOrStarting
import events.DeviceEvent
import events.ErrorEvent
import kotlinx.coroutines.flow.first

class UpdateTimeStamp(private val sdk: SdkGateway) : SuspendUseCase<Unit>() {

    override suspend fun execute(request: Void?) {
        sdk.start()
        val config = sdk.configuration
        if (config.serviceState.isStartedOrStarting) {
            // The service is already up: use it and leave it running.
            updateTimeStamp(config)
        } else {
            try {
                val startEvent = config.awaitFirstEvent()
                check(startEvent is DeviceEvent.Running) { "Service is not running" }
                updateTimeStamp(config)
            } finally {
                config.stopAndAwait()
                config.dispose()
            }
        }
    }

    private suspend fun updateTimeStamp(config: ConfigurationGateway) {
        // Only the first event is inspected, and any event other than an ErrorEvent counts as
        // success.
        val event = config.events().first()

        if (event is ErrorEvent)
            throw IllegalStateException("Check failed.")
    }
}

package mpj.domain.configuration

import configuration.ConfigurationApi as DeviceConfiguration
import event.AsyncResultEvent
import event.SdkErrorEvent
import kotlinx.coroutines.flow.first
import mpj.domain.interactor.NoArgInteractor
import mpj.sdk.api.common.awaitLastEvent
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.isStartedOrStarting
import mpj.msdkx.api.event.asCallbackFlow
import sdk.HealthSdk

class UpdateTimeStamp(val sdk: HealthSdk) : NoArgInteractor<Unit>() {
    override suspend fun execute(request: Unit?) {
        val configurationService = sdk.configuration
        if (configurationService.serviceState.isStartedOrStarting())
            updateTimeStamp(configurationService)
        else {
            // The service was not running: wait for it to start, and stop and release it afterwards
            val startEvent = configurationService.awaitLastEvent()
            if (startEvent !is AsyncResultEvent.Success) {
                // Failure to start throws, as the Unit result has no error value to carry it.
                throw IllegalStateException("Service is not running")
            }
            try {
                updateTimeStamp(configurationService)
            } finally {
                configurationService.awaitStopResult()
                configurationService.dispose()
            }
        }
    }

    private suspend fun updateTimeStamp(configurationService: DeviceConfiguration) {
        // The write reports one event; the callback flow does not complete by itself, so the first is taken.
        val event = asCallbackFlow(configurationService::writeBootTimeStamp).first()
        // Only an SdkErrorEvent fails; any other event counts as written.
        check(!(event is SdkErrorEvent)) { "Check failed." }
    }
}

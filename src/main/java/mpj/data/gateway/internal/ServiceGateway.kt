package mpj.data.gateway.internal

import cm.SdkEvent
import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.Service
import hm.SdkError
import jl.toDomain
import ll.toDomain
import app.logging2.Logger2
import app.domain.gateway.ObservableValue
import app.domain.gateway.SdkService
import app.domain.gateway.Subscription
import mpj.domain.msdk.services.common.ServiceState

internal abstract class ServiceGateway<S>(
    logger: Logger2,
    createService: () -> S,
) : DisposableGateway<S>(logger, createService), SdkService
        where S : Disposable,
              S : Service {

    final override fun start(action: (SdkEvent) -> Unit) {
        // Unlike stop, start failures go through the overridable transformStartError.
        service::start.withResultAction(action, ::transformStartError)
    }

    final override fun observeServiceState(): ObservableValue<ServiceState> {
        return service.serviceState
            .asObservableValue()
            .withLog("state")
            .let { obs ->
                object : ObservableValue<ServiceState>() {
                    override fun subscribe(subscriber: (ServiceState) -> Unit): Subscription {
                        return obs.subscribe { value -> subscriber(value.toDomain()) }
                    }
                }
            }
    }

    final override fun getServiceState(): ServiceState {
        return service.serviceState.value.toDomain()
    }

    final override fun stop(action: (SdkEvent) -> Unit) {
        service::stop.withUnitAction(action, SMError::toDomain)
    }

    open fun transformStartError(error: SMError): SdkError {
        return error.toDomain()
    }

}

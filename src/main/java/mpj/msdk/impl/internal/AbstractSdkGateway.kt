/*
 * Exposes an SDK Service as a HearingDeviceService. start and stop forward to the service's own
 * methods through withAction, which also gets the caller's action. serviceState and
 * observeServiceState turn the SDK state into the domain ServiceState through mapServiceState.
 */
package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.Service
import devices.HearingDeviceService
import errors.mapError
import errors.mapServiceState
import event.Event2 as MSDKEvent
import app.logging2.Logger2
import devices.Describable as SdkError
import mpj.domain.msdk.services.common.ServiceState
import mpj.observable.Observable
import reactive.Subscription as Subscription2

internal abstract class AbstractSdkGateway<S>(
    logger: Logger2,
    createService: () -> S
) : AbstractDisposableGateway<S>(logger, createService), HearingDeviceService
        where S : Disposable, S : Service {

    // start passes this to withAction, so a subclass can change how start failures are turned into
    // SdkError.
    protected open fun transformStartError(smError: SMError): SdkError = smError.mapError()

    final override fun start(action: (MSDKEvent) -> Unit) {
        service::start.withAction(action, this::transformStartError)
    }

    final override val serviceState: ServiceState
        get() = service.serviceState.value.mapServiceState()

    // The source is logged under the hint "state" before mapping, so the logs show the raw SDK
    // state. Each read and each emission is mapped again.
    final override fun observeServiceState(): Observable<ServiceState> {
        val source = service
            .serviceState
            .asObservable()
            .withLog(hint = "state")
        return object : Observable<ServiceState>() {
            override val value: ServiceState
                get() = source.value.mapServiceState()

            override fun subscribe(subscriber: (ServiceState) -> Unit): Subscription2 {
                return source.subscribe { subscriber(it.mapServiceState()) }
            }
        }
    }

    // Unlike start, stop passes no error transform to withAction.
    final override fun stop(action: (MSDKEvent) -> Unit) {
        service::stop.withAction(action)
    }
}

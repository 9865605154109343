/*
 * Lifecycle contract for a disposable device service: start and stop report through an Event2
 * callback, and state is read directly or observed.
 */
package devices

import event.Event2
import mpj.domain.msdk.services.common.ServiceState
import mpj.observable.Observable

interface HearingDeviceService : DisposableResource {
    @Deprecated("TODO")
    val serviceState: ServiceState
    fun observeServiceState(): Observable<ServiceState>
    fun start(callback: (Event2) -> Unit)
    fun stop(callback: (Event2) -> Unit)
}

package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import kotlin.jvm.internal.Ref

/**
 * Handler for `advancedServiceState` changes of the Advanced Remote Control Service.
 * Once the service is stopped, the observer is unregistered and the RC initializer delegate is run.
 */
internal class ServiceStateStoppedHandler(
    private val service: BasicRemoteControlServiceImpl,
    private val serviceStateToken: Ref.ObjectRef<ObserverToken?>,
    private val devices: Set<Pair<PairedDevice, Int>>,
) : (ServiceState) -> Unit {
    /**
     * The token is read through a Ref on each call, so it can be assigned after this handler is
     * built. Only STOPPED acts; a null token skips unregistering but the delegate still runs.
     */
    override fun invoke(advancedServiceState: ServiceState) {
        service.logger.debug(
            service.TAG,
            "handleServiceStateChangedEvent (ARC-ServiceState:" +
                "$advancedServiceState).",
        )

        // handle Service stopped event.
        if (advancedServiceState == ServiceState.STOPPED) {
            // unregister from the event
            serviceStateToken.element?.unregister()

            // run the RC initializer delegate
            service.invokeRcInitializerDelegate(devices)
        }
    }
}

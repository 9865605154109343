package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.common.internal.isIncompatibleFirmwareVersions
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.ServiceStateStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator

/**
 * Offers base functionality for implementing the [DeviceService] interface.
 *
 * Starting the underlying [ConnectionService] and listening to its state changes and errors is encapsulated.
 */
internal abstract class BaseDeviceServiceImpl(
    val devicesToUse: Set<PairedDevice>,
    logger: Logger,
    handler: Handler,
    val connectionService: ConnectionService
) : DisposableServiceImpl(logger, handler), DeviceService {
    /**
     * Null while not registered; observeConnectionServiceEvents keeps an existing token, so it
     * registers at most once until unregisterConnectionServiceEvents clears it.
     */
    private var connectionServiceObserverToken: ObserverToken? = null
    var errorCallback: ((error: SMError) -> Unit)? = null
    /**
     * Held for a pending stop request; a later successful start check fails it with
     * RequestCanceled and clears it.
     */
    var stopResultCallback: ((result: AsyncResult<Unit, SMError>) -> Unit)? = null

    override val devices = Observable(devicesToUse, handler, logger)

    /**
     * Every device in devicesToUse begins as STOPPED.
     */
    override val deviceStates: Observable<MutableMap<PairedDevice, DeviceState>> =
        Observable(createDefaultDeviceStateMap(devicesToUse), handler, logger)

    override val serviceState: Observable<ServiceState> = Observable(ServiceState.STOPPED, handler, logger)

    val serviceStateStartServiceValidator by lazy {
        ServiceStateStartServiceValidator(
            serviceState,
            logger
        )
    }

    /**
     * The list of validators that shall be executed before starting the device process.
     * * The [ServiceStateStartServiceValidator] shall be included.
     * * Can be overridden to include additional validators belonging to a specific service
     */
    open val startServiceValidators: List<StartServiceValidator> = listOf(serviceStateStartServiceValidator)

    /**
     * Checks if the service can be started using the [startServiceValidators].
     */
    private fun canServiceStart(completion: ((result: AsyncResult<Unit, SMError>) -> Unit)?): Boolean {
        logger.debug(TAG, "canServiceStart()")
        // Validators run in list order; the first Failure ends the check, so later validators are
        // skipped and completion gets only that one error. An empty list passes.
        for (validator in startServiceValidators) {
            when (val result = validator.validate()) {
                is Result.Failure -> {
                    completion?.invoke(AsyncResult.Failure(result.error))
                    return false
                }
                is Result.Success -> Unit
            }
        }
        return true
    }

    private fun checkAndCancelStopServiceCallback() {
        // Cancel a pending stop request and notify its caller.
        stopResultCallback?.invoke(AsyncResult.Failure(SMError.RequestCanceled("Stop request aborted by a subsequent start request.")))
        // Cleared so the canceled stop caller is notified only once.
        stopResultCallback = null
    }

    private fun createDefaultDeviceStateMap(devices: Set<PairedDevice>) =
        devices.associateWith { DeviceState.STOPPED }.toMutableMap()

    //region Check helpers for CrosTx checks
    /**
     * Returns whether the devices to use are all CrosTx devices.
     */
    internal fun allDevicesAreCrosTx() = devicesToUse.all { it.isCrosTxDevice }

    /**
     * Returns whether the devices to use contain any CrosTx device.
     */
    internal fun anyDeviceIsCrosTx() = devicesToUse.any { it.isCrosTxDevice }
    //endregion

    //region start / stop helper

    /**
     * Checks if the service can be started and if so executes the given work.
     * * If canServiceStart is successful executes [work]
     * * if canServiceStart returns false, the failure callback will be executed
     *   * also, [work] will not be executed
     */
    fun checkAndStartService(
        completion: ((result: AsyncResult<Unit, SMError>) -> Unit)?,
        work: () -> Unit
    ) {
        asyncCondCheckDisposed("Cannot start service, reason: service disposed") {
            if (!canServiceStart(completion)) {
                // in case of service canStart returns false
                // -> don't start service and return
                // callback was already executed in canServiceStart
                return@asyncCondCheckDisposed
            }

            // Runs only after every validator passed, so a rejected start leaves a pending stop
            // request untouched.
            this.checkAndCancelStopServiceCallback()
            work()
        }
    }

    /**
     * Observe the events of the ConnectionService
     * @param newConnectionState execute when the ConnectionService has updated the state
     */
    fun observeConnectionServiceEvents(newConnectionState: (ServiceConnectionState) -> Unit) {
        // When disposed, nothing is registered and connectionServiceObserverToken stays unchanged.
        if (checkAndLogIfDisposed("Cannot register to ConnectionService events, reason: service disposed")) {
            return
        }

        logger.debug(TAG, "Registering to ConnectionService events")
        // Prevent registering to connectionService twice
        connectionServiceObserverToken = connectionServiceObserverToken ?: connectionService.state.register({ state ->
            asyncCondLogDisposed("Ignoring connectionServiceStateChanged, reason: service disposed.") {
                newConnectionState(state)
            }
        })
    }

    fun startConnectionService(
        completion: ((result: AsyncResult<Unit, SMError>) -> Unit)?,
        onSuccess: () -> Unit
    ) {
        // completion is invoked for both outcomes, after onSuccess or errorCallback has run, so a
        // start failure reaches both errorCallback and completion.
        connectionService.start(
            resultCallback = { connectionResult ->
                when (connectionResult) {
                    is AsyncResult.Success -> {
                        logger.debug(TAG, "Received Success from starting ConnectionService")
                        onSuccess()
                    }

                    is AsyncResult.Failure -> {
                        logger.error(
                            TAG,
                            "Received Failure from starting ConnectionService, reason: ${connectionResult.error}"
                        )
                        errorCallback?.invoke(connectionResult.error)
                    }
                }
                completion?.invoke(connectionResult)
            },
            error = { error ->
                logger.error(TAG, "Received error from starting ConnectionService, reason: ${error.description}")
                if (error.isIncompatibleFirmwareVersions) {
                    // Incompatible firmware stops the service and disposes it once the stop
                    // completes; errorCallback below is invoked right away without waiting for the
                    // stop.
                    stop {
                        dispose()
                    }
                }
                errorCallback?.invoke(error)
            }
        )
    }

    fun unregisterConnectionServiceEvents() {
        logger.debug(TAG, "Unregistering from ConnectionService events")
        // Clearing the token lets a later observeConnectionServiceEvents call register again.
        connectionServiceObserverToken?.unregister()
        connectionServiceObserverToken = null
    }
    //endregion
}

package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError

/**
 * The interface for all service instances.
 */
interface Service {
    /**
     * Observable of [ServiceState]. Observe to get notified if the [Service] state
     * is changed.
     */
    val serviceState: Observable<ServiceState>

    /**
     * Start the [Service]. Each [Service] needs to be started to make its operations available.
     *
     * @param result An optional callback to observe if the start-up was successful. Called after
     * the service start-up is done. Will return an [AsyncResult]
     * to indicate if starting the service was successful or not.
     *
     * @param error An optional callback to observe if start-up failed, and why.
     */
    fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?,
    )

    /**
     * Stop the [Service]. Each [Service] needs to be stopped when the functionality is
     * no longer required. This releases resources.
     *
     * @param result An optional callback to observe if the stop was successful. Called after
     * the service stopping is done, and will return an [AsyncResult]
     * to indicate if stopping the service was successful or not.
     */
    fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?)
}

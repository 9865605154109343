package com.galvemex.mobilesdk.services.discovery

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import java.util.ArrayList

/**
 * Interface for SoundManager Discovery service.
 *
 * The discovery module enables the user to discover a hearing system that is near to the mobile
 * phone. This process includes:
 * * Discovery of defined hearing systems
 * * Fetch basic information about the hearing systems
 */

public interface DiscoveryService : Disposable {
    /**
     * Observable state of the service.
     *
     * Value will change from and to states which do not allow discovery.
     *
     * @see DiscoveryFailureReason
     */
    public val state: Observable<ServiceState>

    /**
     * Start discovery.
     *
     * This method shall be called by the application to start the discovery of new hearing systems.
     * This is an asynchronous operation, hence the result of the operation will be provided in the
     * given [callback].
     *
     * @param eventCallback Callback for receiving discovery events.
     * @param callback Callback to receive the result of the operation.
     *
     * @see stop
     * @see setWhitelist
     */
    @Throws(SMException::class)
    public fun start(
        eventCallback: (DiscoveryEvent) -> Unit,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Stop discovery.
     *
     * This method shall be called by the application to stop the discovery of new hearing
     * systems. This is an asynchronous operation, hence the result of the operation will be
     * provided in the given [callback].
     *
     * @see start
     */
    @Throws(SMException::class)
    public fun stop(callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * Set discovery whitelist.
     *
     * Only devices with internal names that are present in the given [whitelist] will be listed.
     * An empty whitelist disables the filtering.
     *
     * @param whitelist List of strings with the internal names that shall be found.
     */
    @Throws(SMException::class)
    public fun setWhitelist(whitelist: ArrayList<String>)
}

/*
 * Wraps an SDK service of type S as a disposable resource and gives subclasses logging helpers.
 * The service property is filled by gatewayDelegateOf, which logs a new-instance line and then
 * calls createService. The withLog extensions wrap a Flow or Observable so that each value passing
 * through is logged at debug level, with an optional hint as a prefix. isActive and dispose both
 * go through service.
 */
package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.Disposable
import devices.DisposableResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.logging2.Logger2
import mpj.observable.Observable
import mpj.util.TAG
import mpj.util.toLogString
import reactive.Subscription as Subscription2

internal abstract class AbstractDisposableGateway<S : Disposable>(
    private val logger: Logger2,
    createService: () -> S
) : DisposableResource {

    /**
     * The wrapped SDK service, created on first access.
     */
    val service: S by gatewayDelegateOf<S> {
        val tag = TAG
        getLogger().info(tag, "$tag -> new instance")
        createService()
    }

    /**
     * Logs each element as it is emitted. For example, hint "state" and value X log "state: X",
     * while a null hint logs X alone.
     */
    protected fun <T> Flow<T>.withLog(
        hint: String? = null
    ) = onEach {
        getLogger().debug(this@AbstractDisposableGateway.TAG, when (hint) {
            null -> it.toLogString()
            else -> "$hint: ${it.toLogString()}"
        })
    }

    fun <T> Observable<T>.withLog(
        hint: String? = null
    ): Observable<T> = object : Observable<T>() {
        // Every read of value logs the current value again, not only the reads that see a change.
        override val value: T
            get() = this@withLog.value.also {
                getLogger().debug(this@AbstractDisposableGateway.TAG, when (hint) {
                    null -> it.toLogString()
                    else -> "$hint: ${it.toLogString()}"
                })
            }

        // Logs each value before the subscriber gets it, and returns the source's own
        // subscription, so unsubscribing stops both.
        override fun subscribe(subscriber: (T) -> Unit): Subscription2 {
            return this@withLog.subscribe {
                getLogger().debug(this@AbstractDisposableGateway.TAG, when (hint) {
                    null -> it.toLogString()
                    else -> "$hint: ${it.toLogString()}"
                })
                subscriber(it)
            }
        }
    }

    /**
     * The Unit receiver only scopes the helper; it writes the hint at debug level under TAG.
     */
    protected fun Unit.logHint(hint: String) {
        getLogger().debug(TAG, hint)
    }

    final override val isActive: Boolean
        get() = !service.disposed

    /**
     * Disposes the service before logging, so the log line is written only after service.dispose()
     * returns.
     */
    final override fun dispose() {
        service.dispose()
        val tag = TAG
        val hint = "$tag -> dispose"
        Unit.logHint(hint)
    }

    /**
     * Every log call in this class goes through this, so an override changes where all of them go.
     */
    protected open fun getLogger(): Logger2 = logger

}

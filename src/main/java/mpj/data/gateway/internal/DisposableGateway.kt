/*
 * Base for gateways that own one SDK service object: the service comes from the serviceLazy
 * delegate, whose block logs a "new instance" line under the gateway's formatted tag before
 * calling createService. The disposed flag and disposal both go through that service. The withLog
 * helpers let subclasses log each value from a Flow or an ObservableValue at debug level under the
 * same tag.
 */
package mpj.data.gateway.internal

import cj.lazyDelegate
import com.galvemex.mobilesdk.common.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.logging2.Logger2
import app.domain.gateway.Disposable2
import app.domain.gateway.ObservableValue
import app.domain.gateway.Subscription
import mpj.domain.util.format
import mpj.domain.util.formatValue

internal abstract class DisposableGateway<S : Disposable>(
    open val logger: Logger2,
    createService: () -> S,
) : Disposable2 {

    private val serviceLazy = lazyDelegate {
        val tag = format()
        logger.info(tag, "$tag -> new instance")
        createService()
    }

    // -------------------------------------------------------------------------
    //  Disposable implementation
    // -------------------------------------------------------------------------

    override val isDisposed: Boolean
        get() = service.disposed

    override fun dispose() {
        service.dispose()
        // The dispose line is logged only after service.dispose() returns, so a dispose call that
        // throws leaves no log entry.
        Unit.format("${format()} -> dispose")
    }

    // -------------------------------------------------------------------------
    //  Logging
    // -------------------------------------------------------------------------

    fun <T> Flow<T>.withLog(hint: String? = null): Flow<T> {
        return onEach { value ->
            val valueString = value.formatValue()
            // With hint "state" and a formatted value "X" the message is "state: X"; a null hint
            // logs only the bare value string.
            logger.debug(this@DisposableGateway.format(), hint?.let { "$it: $valueString" } ?: valueString)
        }
    }

    fun <T> ObservableValue<T>.withLog(hint: String? = null): ObservableValue<T> {
        val source = this
        return object : ObservableValue<T>() {
            /**
             * Each delivered value is logged before the subscriber runs, and the returned
             * Subscription is the one the source hands back, so unsubscribing stops both.
             */
            override fun subscribe(subscriber: (T) -> Unit): Subscription {
                return source.subscribe { value ->
                    val valueString = value.formatValue()
                    logger.debug(this@DisposableGateway.format(), hint?.let { "$it: $valueString" } ?: valueString)
                    subscriber.invoke(value)
                }
            }
        }
    }

    fun Unit.format(hint: String) {
        logger.debug(format(), hint)
    }

    // -------------------------------------------------------------------------
    //  Internal
    // -------------------------------------------------------------------------

    @Suppress("MemberVisibilityCanBePrivate")
    val service by serviceLazy

}

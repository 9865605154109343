package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger

/**
 * Base of the SDK services: the SDK thread's [handler], the [logger] and the disposed flag with
 * its checks.
 */
abstract class DisposableServiceImpl(val logger: Logger, val handler: Handler) : Disposable {

    @Volatile
    final override var disposed: Boolean = false
        private set

    override fun dispose() {
        disposed = true
    }

    /** Throws an [SMException] with an invalid-state request error once the service is disposed. */
    @Throws(SMException::class)
    fun throwIfDisposed(message: String = "Service is disposed.") {
        if (disposed) {
            throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message)))
        }
    }

    /** Logs [message] and returns true once the service is disposed. */
    fun checkAndLogIfDisposed(message: String = "Ignoring request, reason: service disposed"): Boolean {
        if (disposed) logger.debug(TAG, message)
        return disposed
    }

    /**
     * Throws on the caller's thread when already disposed, then runs [work] on the SDK thread unless
     * the service was disposed in between (logged with [message]).
     */
    @Throws(SMException::class)
    fun asyncCondCheckDisposed(message: String = "Ignoring request, reason: service disposed", work: () -> Unit) {
        throwIfDisposed()
        asyncCondLogDisposed(message, work)
    }

    /** Runs [work] on the SDK thread; when the service is disposed only [message] is logged. */
    fun asyncCondLogDisposed(message: String = "Ignoring request, reason: service disposed", work: () -> Unit) {
        asyncCond(handler) {
            if (!checkAndLogIfDisposed(message)) work()
        }
    }
}

/*
 * Collects handler registrations by running an initializer against a host and target. Construction
 * runs it once in registration mode, and each run adds entries through recurring. register,
 * unregister and reRegister drop every entry before any rerun. The handler list is guarded by a
 * lock.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal abstract class Cascade<H : Any, T, P, PS, I : (RegistrationCascade<H, T>, PS) -> Unit>(
    override val host: H,
    override val target: T,
    val properties: PS,
    val initializer: I
) : RegistrationCascade<H, T> {

    override fun toString(): String {
        return "${javaClass.simpleName}(properties=$properties, target=$target, noOfHandlers=${handlers.size})"
    }

    override var isRegistering: Boolean = true
    override var executionCounter: Int = 0

    /**
     * Every initializer run passes through here; for example, construction plus one register call
     * leaves executionCounter at 2.
     */
    fun countedRun(properties: PS) {
        executionCounter += 1
        initializer(this, properties)
    }

    /**
     * The flag is cleared only if block returns normally; an exception leaves isRegistering true.
     */
    fun doAsRegistration(block: () -> Unit) {
        this.isRegistering = true
        block.invoke()
        this.isRegistering = false
    }

    val handlers = mutableListOf<RecurringHandlerImpl<H, *, *>>()
    private val handlerLock = ReentrantLock()

    // Runs the initializer once on construction, after the handler list and lock exist.
    init {
        doAsRegistration {
            countedRun(properties)
        }
    }

    override fun <T : Cascadeable<P, RecurringEvent<P>>, P> recurring(
        target: T?,
        handler: RecurringHandler<out H, T, P>.() -> Unit
    ) {
        handlerLock.withLock {
            handlers += RecurringHandlerImpl(host, target, handler)
        }
    }

    override fun <T : Cascadeable<P, RecurringEvent<P>>, P> recurringAny(
        target: T?,
        handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit
    ) {
        // Delegates to recurring with a handler that calls handleAny; the nullable variant below
        // does the same with handleAnyNullable.
        recurring(target) {
            handleAny(handler)
        }
    }

    override fun <T : Cascadeable<P, RecurringEvent<P>>, P> recurringAnyNullable(
        target: T?,
        handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit
    ) {
        recurring(target) {
            handleAnyNullable(handler)
        }
    }

    /**
     * This run is not wrapped in doAsRegistration, so after construction isRegistering stays false
     * while the initializer runs.
     */
    fun register(properties: PS) {
        unregister()
        countedRun(properties)
    }

    /**
     * Each handler is unregistered before the list is cleared, all under the lock, so concurrent
     * recurring calls cannot add into a half-cleared list.
     */
    fun unregister() {
        handlerLock.withLock {
            handlers.forEach { it.unregister() }
            handlers.clear()
        }
    }
}

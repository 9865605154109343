/*
 * Keeps the handlers registered for one target and runs them whenever that target reports changed
 * properties. At construction, the class subscribes to the target's propertyChanged and runs the
 * initializer. The initializer calls the handle methods, and each call wraps its lambda in a
 * SubCascade and stores it in one of two lists. On each change set, runMatchingHandlers walks both
 * lists under one lock. unregister ends the subscription and then unregisters every stored
 * cascade.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Wrapper class for a [RecurringHandler]
 *
 * The general handler and all specific handlers are stored internally as [SubCascade].
 *
 */
internal class RecurringHandlerImpl<H : Any, T : Cascadeable<P, RecurringEvent<P>>, P>(
    private val host: H,
    private val target: T?,
    initializer: RecurringHandler<H, T, P>.() -> Unit
) : RecurringHandler<H, T, P> {

    /**
     * General handlers receive every change set whole, while specific handlers receive only the
     * part covered by their properties. Both lists are only touched under handlerLock, except in
     * toString.
     */
    private val generalHandlers = mutableListOf<SubCascade<H, T, P, RecurringEvent<P>>>()
    private val specificHandlers = mutableListOf<SubCascade<H, T, P, RecurringEvent<P>>>()

    private val handlerLock = ReentrantLock()

    /**
     * This is declared before the init block, so the subscription is already live while the
     * initializer adds handlers. It is null when target is null, and then no change set is ever
     * dispatched.
     */
    private val handlerToken = target?.propertyChanged?.addRecurringHandler { changes -> runMatchingHandlers(changes) }

    init {
        initializer(this)
    }

    override fun handleAny(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        threadSafeHandle(generalHandlers, handler)
    }

    override fun handleAnyNullable(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        threadSafeHandleNullable(generalHandlers, handler)
    }

    override fun handle(event: P, handler: RegistrationCascade<H, T>.() -> Unit) {

        // The single-event handler takes no set, so it is wrapped in a lambda that ignores the
        // changes passed in.
        threadSafeHandle(
            mutableList = specificHandlers,
            handler = {
                handler(this)
            },
            properties = setOf(event)
        )

    }

    override fun handleNullable(event: P, handler: RegistrationCascade<H, T>.() -> Unit) {

        threadSafeHandleNullable(
            mutableList = specificHandlers,
            handler = {
                handler(this)
            },
            properties = setOf(event)
        )

    }

    override fun handle(firstEvent: P, secondEvent: P, vararg otherEvents: P, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {

        threadSafeHandle(specificHandlers, handler, setOf(firstEvent, secondEvent, *otherEvents))

    }

    override fun handleNullable(firstEvent: P, secondEvent: P, vararg otherEvents: P, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {

        threadSafeHandleNullable(specificHandlers, handler, setOf(firstEvent, secondEvent, *otherEvents))

    }

    /**
     * Example: for changes {A, B}, a specific cascade tracking {B, C} gets register({B}), and one
     * tracking only {C} is skipped. General cascades get {A, B}.
     */
    private fun runMatchingHandlers(changes: Set<P>) {

        handlerLock.withLock {

            generalHandlers.forEach { cascade -> cascade.register(changes) }

            specificHandlers.forEach { cascade ->

                // only the changed properties this cascade is tracking
                val matchingEvents = changes intersect cascade.properties

                if (matchingEvents.isNotEmpty()) cascade.register(matchingEvents)
            }
        }
    }

    private fun threadSafeHandle(
        mutableList: MutableList<SubCascade<H, T, P, RecurringEvent<P>>>,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit,
        properties: Set<P> = emptySet()
    ) {
        // Wraps the handler so it runs only when the cascade's target is non-null. The Nullable
        // variants store the handler unwrapped.
        threadSafeHandleNullable(mutableList, { changes ->
            if (this.target != null) handler(this, changes)
        }, properties)
    }

    private fun threadSafeHandleNullable(
        mutableList: MutableList<SubCascade<H, T, P, RecurringEvent<P>>>,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit,
        properties: Set<P> = emptySet()
    ) {
        handlerLock.withLock {
            mutableList.add(
                SubCascade(host, target, properties, handler)
            )
        }
    }

    override fun toString(): String {
        return "RecurringHandler(host=$host, target=$target, " +
                "noOfSpecificHandlers=${specificHandlers.size}, " +
                "noOfGenericHandlers=${generalHandlers.size}" + ")"
    }

    /**
     * Removes the subscription first, so no further change sets arrive, then unregisters each
     * stored cascade under the lock. Both lists keep their entries.
     */
    fun unregister() {

        handlerToken?.remove()

        handlerLock.withLock {
            generalHandlers.forEach { cascade -> cascade.unregister() }
            specificHandlers.forEach { cascade -> cascade.unregister() }
        }
    }
}

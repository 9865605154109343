package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent

/**
 * Registers one-time handlers for property changes of a cascading target.
 *
 * @param T The host type passed to the handlers.
 * @param S The cascading target type whose property changes are observed.
 * @param P The type of the change events.
 */
@RegistrationCascadeMarker
interface OneTimeHandler<T, S : Cascadeable<P, out OneTimeEvent<P>>, P> {
    /**
     * Two events are required to separate this from the single-event overload; the handler
     * receives the whole change set.
     */
    @RegistrationCascadeMarker
    fun handle(
        firstEvent: P, secondEvent: P, vararg otherEvents: P, callHandlerOnRegistration: Boolean = true,
        handler: (root: T, origin: S, value: Iterable<P>) -> Unit
    )

    /**
     * The handler runs only when the change contains this event.
     */
    @RegistrationCascadeMarker
    fun handle(event: P, callHandlerOnRegistration: Boolean = true, handler: (root: T, origin: S) -> Unit)

    /**
     * The handler runs for any change, whatever events it contains.
     */
    @RegistrationCascadeMarker
    fun handleAny(runImmediatelyIfTrue: Boolean = true, handler: (root: T, origin: S) -> Unit)
}

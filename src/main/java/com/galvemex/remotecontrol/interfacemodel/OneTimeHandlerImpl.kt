package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.common.containsAnyOf

/**
 * Defines one-time handlers for the property changes of a target.
 *
 * @param R: Root type, specifies the host of the handler (type of the handling class)
 * @param T: Target type, specifies which property of the host you are targeting
 * @param P: Property type, specifies which property or sub-property of the target you are looking for changes in
 * @param E: Event type through which the target announces its changes
 * @param host: The object of the handling class, from which the handler is being called.
 * @param target: The instance of the target property you are looking for changes in.
 */
internal class OneTimeHandlerImpl<R, T : Cascadeable<P, out E>, P, E : OneTimeEvent<P>>
/**
 * The initializer receives this instance during construction, so its registrations exist before
 * the constructor returns.
 */
internal constructor(
    private val host: R,
    private val target: T,
    initializer: (OneTimeHandler<out R, T, P>) -> Unit
) : OneTimeHandler<R, T, P> {

    /**
     * host and target are already assigned here, so registered handlers capture them.
     */
    init {
        initializer(this)
    }

    override fun handle(
        firstEvent: P,
        secondEvent: P,
        vararg otherEvents: P,
        callHandlerOnRegistration: Boolean,
        handler: (root: R, origin: T, value: Iterable<P>) -> Unit
    ) {
        if (callHandlerOnRegistration) {
            handler(host, target, listOf(firstEvent, secondEvent, *otherEvents))
        }
        // With no event on the target, nothing is registered. For events A and B, a change set of
        // B and C calls the handler with B and C.
        target.propertyChanged?.addOneTimeHandler { value ->
            if (value.containsAnyOf(listOf(
                    firstEvent,
                    secondEvent,
                    *otherEvents
                ))
            ) {
                handler(
                    host,
                    target,
                    value
                )
            }
        }
    }

    override fun handle(
        event: P,
        callHandlerOnRegistration: Boolean,
        handler: (root: R, origin: T) -> Unit
    ) {
        if (callHandlerOnRegistration) {
            handler(host, target)
        }
        // The handler runs only if the change set contains event.
        target.propertyChanged?.addOneTimeHandler { value ->
            if (value.contains(event)) {
                handler(host, target)
            }
        }
    }


    override fun handleAny(
        runImmediatelyIfTrue: Boolean,
        handler: (root: R, origin: T) -> Unit
    ) {
        if (runImmediatelyIfTrue) {
            handler(host, target)
        }
        // The change set is ignored; any change calls the handler.
        target.propertyChanged?.addOneTimeHandler { _ ->
            handler(host, target)
        }
    }

    override fun toString(): String {
        return "OneTimeHandler(host=$host, target=$target)"
    }

}

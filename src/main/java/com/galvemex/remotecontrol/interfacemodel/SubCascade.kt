package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.Event

/**
 * An item of the list of registered handlers in a [RecurringHandlerImpl]
 *
 * The [SubCascade] provides a [RegistrationCascade] on its own.
 * It contains all features, but should typically only resolve to one event.
 *
 * @param H Type of the host model in that registration occurs
 * @param T Type of the target which events are handled
 * @property properties all specific tracked features associated with the handler
 * @param initializer initialization lambda called (typically once) on registration
 *
 */
internal class SubCascade<H : Any, T : Cascadeable<P, E>, P, E: Event<P>>(
    host: H,
    target: T?,
    properties: Set<P>,
    initializer: RegistrationCascade<H, T>.(Set<P>) -> Unit
) : Cascade<H, T, P, Set<P>, RegistrationCascade<H, T>.(Set<P>) -> Unit>(
    host,
    nullableTarget(target),
    properties,
    initializer
)

/**
 * Hands a possibly absent target on as the cascade's target type. The nullable handlers
 * ([RecurringHandlerImpl.handleNullable]) run with an absent target, so no null check may be made
 * here; a cast to the bounded T would make one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> nullableTarget(target: Any?): T = target as T

/*
 * Declares how a handler subscribes to notifications from a cascadeable target. It can take single
 * events, sets of at least two events, or any event, each in plain and nullable forms. The
 * callbacks run as registration cascades on the target, and multi-event callbacks receive a Set.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

@RegistrationCascadeMarker
interface RecurringHandler<H : Any, T : Cascadeable<P, out RecurringEvent<P>>, P> {
    @RegistrationCascadeMarker
    fun handleNullable(event: P, handler: RegistrationCascade<out H, T>.() -> Unit)

    @RegistrationCascadeMarker
    fun handleNullable(firstEvent: P, secondEvent: P, vararg otherEvents: P, handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handle(event: P, handler: RegistrationCascade<out H, T>.() -> Unit)

    @RegistrationCascadeMarker
    fun handle(firstEvent: P, secondEvent: P, vararg otherEvents: P, handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handleAnyNullable(handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun handleAny(handler: RegistrationCascade<out H, T>.(Set<P>) -> Unit)
}

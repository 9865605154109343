package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

/**
 * Interface that describes the API of the [RegistrationCascade]
 *
 * A registration cascade is a wrapper for handler registration.
 * It contains the host object and an optional related object.
 *
 * A RecurringHandler may be registered which is kept for the entire lifecycle of the host instance.
 *
 * @param H Type of the host model in that registration occurs
 * @param CT Type of the target which events are handled
 *
 */
@RegistrationCascadeMarker
interface RegistrationCascade<out H: Any, out CT: Any?> {

    @RegistrationCascadeMarker
    val host: H

    /**
     * CT may be nullable, so target can be null inside nullable handlers.
     */
    @RegistrationCascadeMarker
    val target: CT

    @RegistrationCascadeMarker
    val executionCounter: Int

    /**
     * Accepts a nullable target, so callers need no null check before registering.
     */
    @RegistrationCascadeMarker
    fun <T: Cascadeable<P, RecurringEvent<P>>, P> recurring(target: T?, handler: RecurringHandler<out H, T, P>.() -> Unit)

    /**
     * Registers one handler that receives the set of changed properties of target.
     */
    @RegistrationCascadeMarker
    fun <T: Cascadeable<P, RecurringEvent<P>>, P> recurringAny(target: T?, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    fun <T: Cascadeable<P, RecurringEvent<P>>, P> recurringAnyNullable(target: T?, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit)

    @RegistrationCascadeMarker
    val isRegistering: Boolean
}

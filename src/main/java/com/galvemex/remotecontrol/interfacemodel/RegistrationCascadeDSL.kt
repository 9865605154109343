package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import kotlin.reflect.KMutableProperty0

//region mutable base cascade
@RegistrationCascadeMarker
internal fun <H : Any> H.registrationCascade(
    init: RegistrationCascade<H, H>.(Unit) -> Unit
): BaseCascade<H> {
    // The returned cascade is not stored; the caller must keep it to re-register later.
    return BaseCascade(this, init)
}
//endregion

//region immutable base cascade
/**
 * Extension function to execute a cascade based on a [KMutableProperty0]
 * If the cascade is null, the cascade is initialized
 * with  the given [init] and stored in the target property.
 * Otherwise, the cascade will be re-registered by calling [BaseCascade.reRegister]
 *
 * (A [KMutableProperty0] is a wrapper around a property (keyword "var") that permits
 * setting values from inside an immutable caller.)
 *
 * @param property The stored cascade property
 * @param init The lambda expression that describes the registrations within the cascade
 */
@RegistrationCascadeMarker
internal fun <H : Any> H.registrationCascade(
    property: KMutableProperty0<BaseCascade<H>?>,
    init: RegistrationCascade<H, H>.(Unit) -> Unit
) {

    // A new cascade is built and stored when the property is null, or when reRegister() itself
    // yields null. Otherwise the stored cascade is reused.
    property.get()?.reRegister()
        ?: property.set(this.registrationCascade(init))
}
//endregion

/**
 * Extension function to simplify registration on [SideRelated] instances
 *
 * @param related The instance or pair of instances on which [handler] will be registered.
 * @param handler The lambda expression that describes the event handler.
 * @receiver Recurring registration cascade that allows for nested registrations
 */
internal fun <H : Any, T: Cascadeable<P, RecurringEvent<P>>, P> RegistrationCascade<H, Any?>.recurring(
    related: SideRelated<T?>?,
    handler: RecurringHandler<out H, T, P>.() -> Unit
) {

    // Individual registers the same handler block twice, left side first and then right. Combined
    // registers it once on the shared value. A null related registers nothing.
    val item: T? = when (related) {
        is SideRelated.Individual -> {
            recurring(related.lvalue, handler)
            related.rvalue
        }
        is SideRelated.Combined -> related.value
        else -> return
    }

    // Still called when the chosen side's value is null; the null target is passed on unchanged.
    recurring(item, handler)
}

/**
 * Extension function to simplify any-registration on [SideRelated] instances
 *
 * @param target The instance or pair of instances on which [handler] will be registered.
 * @param handler The lambda expression that describes the event handler.
 * @receiver Recurring registration cascade that allows for nested registrations
 */
internal fun <H : Any, T: Cascadeable<P, RecurringEvent<P>>, P> RegistrationCascade<H, Any?>.recurringAny(
    target: SideRelated<T?>,
    handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
) = recurring(target){ handleAny(handler) }

/**
 * Extension function to simplify any-registration on [SideRelated] instances
 *
 * @param target The instance or pair of instances on which [handler] will be registered.
 * @param handler The lambda expression that describes the event handler.
 * @receiver Recurring registration cascade that allows for nested registrations
 */
internal fun <H : Any, T: Cascadeable<P, RecurringEvent<P>>, P> RegistrationCascade<H, Any?>.recurringAnyNullable(
    target: SideRelated<T?>,
    handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
) = recurring(target){ handleAnyNullable(handler) }

/*
 * A root cascade whose host and target are the same object, with Unit properties.
 */
package com.galvemex.remotecontrol.interfacemodel

internal class BaseCascade<H : Any>(host: H, initializer: RegistrationCascade<out H, H>.(Unit) -> Unit) :
    Cascade<H, H, Unit, Unit, RegistrationCascade<out H, H>.(Unit) -> Unit>(
    host,
    host,
    Unit,
    initializer
) {
    /**
     * Drops all handlers, then reruns the initializer in registration mode.
     */
    fun reRegister() {
        unregister()
        doAsRegistration {
            countedRun(Unit)
        }
    }
}

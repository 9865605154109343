/*
 * Holds a closure and runs it each time remove is called.
 */
package com.galvemex.remotecontrol.interfacemodel.common

class EventHandlerToken(val removalClosure: () -> Unit) {
    fun remove() { removalClosure() }
}

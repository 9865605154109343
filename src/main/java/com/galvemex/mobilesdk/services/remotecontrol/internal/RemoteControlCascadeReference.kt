/*
 * Exposes the service's remoteControlCascade as a bound, mutable Kotlin property reference, with
 * get and set going straight to the property on the owning service.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Mutable reference to the remoteControlCascade property of BasicRemoteControlServiceImpl. */
internal class RemoteControlCascadeReference(owner: BasicRemoteControlServiceImpl) :
    MutablePropertyReference0Impl(
        owner,
        BasicRemoteControlServiceImpl::class.java,
        "remoteControlCascade",
        "getRemoteControlCascade()Lcom/galvemex/remotecontrol/interfacemodel/BaseCascade;",
        0
    ) {

    override fun get(): Any? {
        return (this.receiver as BasicRemoteControlServiceImpl).remoteControlCascade
    }

    /**
     * The cast to BaseCascade is checked at runtime, but its RemoteControl type argument is not,
     * because generics are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (this.receiver as BasicRemoteControlServiceImpl).remoteControlCascade = value as BaseCascade<RemoteControl>
    }
}

package com.galvemex.remotecontrol.interfacemodel.features.common

/** Takes over the state of a newer value read from the devices. */
interface Updatable<in T> {
    fun update(from: T)
}

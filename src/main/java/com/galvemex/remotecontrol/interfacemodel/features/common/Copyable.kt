package com.galvemex.remotecontrol.interfacemodel.features.common

/** Gives an independent copy of itself. */
interface Copyable<out T> {
    fun copy(): T
}

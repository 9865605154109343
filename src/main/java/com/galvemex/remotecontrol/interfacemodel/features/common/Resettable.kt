package com.galvemex.remotecontrol.interfacemodel.features.common

/** Holds changes that can be taken back to the last reference state. */
interface Resettable {
    val hasResettableChanges: Boolean

    fun resetChangesToReference()

    fun updateReference()
}

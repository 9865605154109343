package com.galvemex.remotecontrol.interfacemodel.features.common

/** Holds changes that are written to the devices only when applied. */
interface Applicable {
    fun applyChanges()
}

package com.galvemex.remotecontrol.interfacemodel.features.common

import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode

/**
 * A feature that allows to persist its changes on the remote control device.
 */
interface Persistable : Resettable {

    /**
     * Indicates if the changes can be persisted.
     */
    val canPersistChanges: Boolean

    /**
     * Indicates if there are persistable changes.
     */
    val hasPersistableChanges: Boolean

    /**
     * Persists the changes on the remote control device.
     *
     * @param onComplete Callback, called when the execution is complete.
     */
    fun persistChanges(onComplete: (RemoteControlErrorCode) -> Unit)
}

package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/**
 * A remote control [Feature] that has read access to exception log information.
 */
interface ExceptionLogFeature : Feature<Unit, OneTimeEvent<Unit>> {
    /**
     * Read-only view of the log; this interface declares no write or clear members.
     */
    val exceptionLog: ExceptionLog
}

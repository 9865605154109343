package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

import com.galvemex.remotecontrol.requiredinterface.HandlerAccess

/** The handler the remote control runs its model on; the same required interface as [HandlerAccess]. */
typealias HandlerProvider = HandlerAccess

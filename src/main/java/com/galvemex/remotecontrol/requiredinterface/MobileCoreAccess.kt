package com.galvemex.remotecontrol.requiredinterface

import com.galvemex.mobilecore.MobileCoreController

/** The mobile core the devices are reached through. */
interface MobileCoreAccess {
    val instance: MobileCoreController
}

package com.galvemex.remotecontrol.requiredinterface

import android.os.Handler

/** The handler on whose thread the remote control keeps its model. */
interface HandlerAccess {
    val handler: Handler
}

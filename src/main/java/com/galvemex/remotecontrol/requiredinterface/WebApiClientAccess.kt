package com.galvemex.remotecontrol.requiredinterface

import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration

/** Where and how the fitting state web API is reached. */
interface WebApiClientAccess {
    val configuration: FittingStateClientConfiguration
}

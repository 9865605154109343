/*
 * A single value that holds all five access interfaces, each of which must be supplied at
 * construction.
 */
package com.galvemex.remotecontrol.requiredinterface

data class RequiredInterfaces(
        val appLoggerAccess: AppLoggerAccess,
        val infoAccess: InfoAccess,
        val mobileCoreAccess: MobileCoreAccess,
        val webApiClientAccess: WebApiClientAccess,
        val handlerAccess: HandlerAccess,
)

/*
 * Turns plain Kotlin callbacks into the remote control's required interfaces and builds a
 * RemoteControl from them. create is the only entry point, and each call makes a new builder and a
 * new remote control.
 */
package com.galvemex.remotecontrol

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.requiredinterface.AppLoggerAccess
import com.galvemex.remotecontrol.requiredinterface.HandlerAccess
import com.galvemex.remotecontrol.requiredinterface.InfoAccess
import com.galvemex.remotecontrol.requiredinterface.LogData
import com.galvemex.remotecontrol.requiredinterface.MessageSeverity
import com.galvemex.remotecontrol.requiredinterface.MobileCoreAccess
import com.galvemex.remotecontrol.requiredinterface.RequiredInterfaces
import com.galvemex.remotecontrol.requiredinterface.WebApiClientAccess

/**
 * Makes the [RemoteControl] of the hearing devices reached through the mobile core: the callbacks
 * given here become the [RequiredInterfaces], and [RemoteControlImplBuilder] builds the remote
 * control on the native core. The callbacks are asked each time the value is needed.
 */
class HardwareRemoteControlFactory {
    fun create(
        log: (severity: MessageSeverity, source: String, message: String) -> Unit,
        infoItem: (productKey: String, productVersion: String, type: String?, qualifier: String?, itemKey: String) -> String,
        fittingStateClientConfiguration: () -> FittingStateClientConfiguration,
        mobileCore: () -> MobileCoreController,
        handler: () -> Handler,
        context: Context,
    ): RemoteControl {
        val requiredInterfaces = RequiredInterfaces(
            appLoggerAccess = object : AppLoggerAccess {
                override fun logMessage(severity: MessageSeverity, source: String, message: String) = log(severity, source, message)

                // Flattens the entries into one string with joinToString's default separator, so
                // LogData a=1 and b=2 reach log as "a=1, b=2".
                override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) =
                    log(severity, source, data.joinToString { "${it.key}=${it.value}" })
            },
            infoAccess = object : InfoAccess {
                // The lookup has only the product key, version and item key, so type and qualifier
                // are always passed as null.
                override fun getInfoItemXml(productKey: String, productVersion: String, itemKey: String): String =
                    infoItem(productKey, productVersion, null, null, itemKey)
            },
            mobileCoreAccess = object : MobileCoreAccess {
                // These getters call their lambda on every access instead of caching, so the core
                // sees whichever controller, configuration or handler the app returns at that
                // moment.
                override val instance: MobileCoreController get() = mobileCore()
            },
            webApiClientAccess = object : WebApiClientAccess {
                override val configuration: FittingStateClientConfiguration get() = fittingStateClientConfiguration()
            },
            handlerAccess = object : HandlerAccess {
                override val handler: Handler get() = handler()
            },
        )
        // Falls back to the given context only when applicationContext is null.
        val builder = RemoteControlImplBuilder(requiredInterfaces, context.applicationContext ?: context)
        builder.build()
        // get is read after build; the !! throws NullPointerException if it is still null.
        return builder.get()!!
    }
}

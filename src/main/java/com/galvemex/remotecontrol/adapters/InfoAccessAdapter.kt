/*
 * Looks up info item XML through the required-interface InfoAccess, ignoring queryArgument and
 * locale. A null itemKey is sent as an empty string, and a null result becomes an IOException.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.InfoAccess

class InfoAccessAdapter(private val adaptee: com.galvemex.remotecontrol.requiredinterface.InfoAccess) : InfoAccess {
    override fun getInfoItemXml(productKey: String, productVersion: String, itemKey: String?, queryArgument: String?, locale: String): String {
        return adaptee.getInfoItemXml(productKey, productVersion, itemKey.orEmpty())
            ?: throw java.io.IOException("No info item $itemKey for $productKey $productVersion")
    }
}

/*
 * Serves info item XML from an InfoAccessPoint, returning only the result value and dropping any
 * error message.
 */
package com.galvemex.remotecontrol

import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.remotecontrol.requiredinterface.InfoAccess

class InfoAccessImpl(private val infoAccessPoint: InfoAccessPoint) : InfoAccess {
    override fun getInfoItemXml(productKey: String, productVersion: String, itemKey: String): String? = infoAccessPoint.getInfoItemString(productKey, productVersion, itemKey).result
}

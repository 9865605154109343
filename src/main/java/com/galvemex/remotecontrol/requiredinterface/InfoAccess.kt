package com.galvemex.remotecontrol.requiredinterface

/** Looks up items of the product info database; null when there is no such item. */
interface InfoAccess {
    fun getInfoItemXml(productKey: String, productVersion: String, itemKey: String): String?
}

/*
 * Plain mutable bean that HiInfo fills from JSON. Its properties default to null or false, and
 * toString prints every field on one line for logging.
 */
package com.galvemex.zaltaro.model.hiinfo

class HiInfoData {
    var type: String? = null
    var name: String? = null
    var image: String? = null
    var rechargeable: Boolean = false
    var bluetoothcallenabled: Boolean = false
    var tapcontrolenabled: Boolean = false
    var loco2: Boolean = false
    /**
     * Comma-separated distributor list, read by HiInfo's distributor check.
     */
    var fittingsoftwaredistributor: String? = null

    override fun toString(): String {
        return "{ HiInfoData: Type='" + type + "' Name='" + name + "' Image='" + image + "' Rechargeable='" + rechargeable + "' Bluetoothcallenabled='" + bluetoothcallenabled + " 'Tapcontrolenabled='" + tapcontrolenabled + "' 'Loco2='" + loco2 +
                "' Fittingsoftwaredistributor='" + fittingsoftwaredistributor + "'}"
    }
}

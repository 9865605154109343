/*
 * Bundles a device's identifying attributes and renders them as one comma-separated lowercase
 * string.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Side
import java.util.Locale

data class ContextInfo(
    val serialNumber: String,
    val binauralGroupId: UInt?,
    val side: Side,
    val hearingSystemType: HearingSystemType,
    val fittingType: FittingType,
    val productId: String,
    val distributor: Distributor,
    val privateLabel: PrivateLabel,
) {
    override fun toString(): String {
        // A null binauralGroupId becomes an empty field, so there are always eight fields;
        // underscores are stripped after joining, so SPEC_SAVER becomes specsaver.
        return listOf(serialNumber, binauralGroupId ?: "", side, hearingSystemType, fittingType, productId, distributor, privateLabel)
            .joinToString(",")
            .replace("_", "")
            .lowercase(Locale.ROOT)
    }
}

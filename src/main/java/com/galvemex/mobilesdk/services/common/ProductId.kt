/*
 * Splits a product id of the form hardware type, semicolon, firmware version into its two parts,
 * throwing SMException from the constructor on malformed input. As a data class over id alone,
 * equality and hashing compare the raw string, not the parsed parts.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Version

/**
 * Immutable object for handling the MobileCore product ID. There are two fields in the ID.
 * One is the hardware type, the second is the firmware version.
 *
 * @property hardwareType Device's hardware type
 * @property firmwareVersion Device's firmware version
 */
data class ProductId(
    val id: String,
) {
    val hardwareType: String
    val firmwareVersion: Version

    init {
        // For example, "AB12;1.0" yields ["AB12", "1.0"]. An empty id yields one empty token and
        // "a;b;c" yields three, so both fail the size check.
        val tokens = id.split(PRODUCT_ID_DELIMITER)
        if (tokens.size != PRODUCT_ID_PARTS) {
            throw SMException(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidArgument(
                        "Malformed productId: $id, expected $PRODUCT_ID_PARTS parts but received ${tokens.size}",
                    ),
                ),
            )
        }

        hardwareType = tokens[HARDWARE_TYPE_INDEX]
        // This rejects ids such as ";1.0", which pass the size check but have an empty first
        // token.
        if (hardwareType.isEmpty()) {
            throw SMException(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidArgument(
                        "ProductId: $id is empty",
                    ),
                ),
            )
        }

        firmwareVersion =
            tokens.getOrNull(FIRMWARE_VERSION_INDEX)?.let {
                Version(it)
            } ?: throw SMException(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidArgument(
                        "ProductId: $id does not contain firmwareVersion",
                    ),
                ),
            )
    }

    override fun toString(): String {
        // Rebuilt from the parsed parts, so it equals id only when Version prints its input
        // unchanged.
        return "$hardwareType$PRODUCT_ID_DELIMITER$firmwareVersion"
    }

    companion object {
        private const val HARDWARE_TYPE_INDEX = 0
        private const val FIRMWARE_VERSION_INDEX = 1
        private const val PRODUCT_ID_DELIMITER = ";"
        private const val PRODUCT_ID_PARTS = 2
    }
}

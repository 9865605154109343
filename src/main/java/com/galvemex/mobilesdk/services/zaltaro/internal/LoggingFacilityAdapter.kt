/*
 * Forwards the library's logging calls to the app's Logger, mapping w, d, i and e onto warning,
 * debug, info and error.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.zaltaro.common.utils.LoggingFacility

internal class LoggingFacilityAdapter(
    val tag: String,
    val logger: Logger
) : LoggingFacility {

    override fun w(tag: String?, message: String?) {
        // A null tag falls back to this adapter's tag and a null message to an empty string, as in
        // every method here.
        logger.warning(tag ?: this.tag, message ?: "")
    }

    override fun getPlaceholder(obj: Any?): String {
        // Non-null values are masked as three asterisks, and null prints as null.
        return if (obj == null) "null" else "***"
    }

    override fun d(tag: String?, message: String?) {
        logger.debug(tag ?: this.tag, message ?: "")
    }

    override fun i(tag: String?, message: String?, error: Throwable?) {
        logger.info(tag ?: this.tag, message ?: "")
        // An error becomes a second entry at the same level, built from its toString.
        if (error != null) {
            logger.info(tag ?: this.tag, error.toString())
        }
    }

    override fun i(tag: String?, message: String?) {
        logger.info(tag ?: this.tag, message ?: "")
    }

    override fun e(tag: String?, message: String?, error: Throwable?) {
        logger.error(tag ?: this.tag, message ?: "")
        if (error != null) {
            logger.error(tag ?: this.tag, error.toString())
        }
    }

    override fun e(tag: String?, message: String?) {
        logger.error(tag ?: this.tag, message ?: "")
    }
}

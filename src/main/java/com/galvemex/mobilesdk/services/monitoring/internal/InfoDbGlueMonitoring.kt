/*
 * Serves monitoring lookups from the info repository. Each string that is found is wrapped in a
 * result-or-error value, and any failure thrown during the lookup becomes an error result instead
 * of propagating to the caller.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.monitoring.MOInfoAccessPoint
import com.galvemex.monitoring.MOStringResultOrError

internal class InfoDbGlueMonitoring(
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator
) : MOInfoAccessPoint() {
    override fun getInfoItemString(
        productKey: String,
        productVersion: String,
        baseProductVersion: String,
        itemKey: String
    ): MOStringResultOrError {
        return try {
            val infoItem =
                infoRepository.getInfoItem(
                    productKey,
                    productVersion,
                    itemKey,
                    baseProductVersion
                )
            MOStringResultOrError(infoItem, null)
        } catch (err: Throwable) {
            // Any Throwable, errors included, is caught here; only its message is kept, and that
            // message may be null.
            MOStringResultOrError(null, err.message)
        }
    }

}

package com.galvemex.mobilesdk.requiredinterface.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.Logger

import java.util.ArrayList

/**
 * Ensures forward compatibility by providing a fallback mechanism when specific product versions
 * are not found. If the originally requested product version is unavailable, it attempts to fetch
 * information using a defined base product version instead.
 */
 class InfoRepositoryForwardCompatibilityDecorator internal constructor(
   private val logger: Logger,
    private val infoRepository: InfoRepository
) {

    /**
     * Tries the exact product version first. Any Throwable from that lookup triggers the fallback,
     * not only a missing item. With no baseProductVersion, the original failure is rethrown. A
     * failure in the base lookup propagates in place of the original one.
     */
    fun getInfoItem(productKey: String, productVersion: String, itemKey: String, baseProductVersion: String?): String {
        try {
            logger.debug(TAG, "Try fetching info item for product version: $productVersion")
            val result = infoRepository.getInfoItem(productKey, productVersion, itemKey)
            logger.debug(TAG, "Successfully fetched info item for product version: $productVersion")
            return result
        } catch (throwable: Throwable) {
            logger.debug(TAG, "Failed to fetch info item for product version: $productVersion. Fallback to base product version: $baseProductVersion")
            if (baseProductVersion != null) {
                val baseResult = infoRepository.getInfoItem(productKey, baseProductVersion, itemKey)
                logger.debug(TAG, "Successfully fetched info item with base product version: $baseProductVersion for product version: $productVersion")
                // If the base lookup yields null, the original failure is rethrown instead of
                // returning null.
                return baseResult ?: throw throwable
            } else {
                throw throwable
            }
        }
    }

    /**
     * Passed straight through, with no fallback to a base version.
     */
    fun getProductVersions(productKey: String): ArrayList<String> {
        return infoRepository.getProductVersions(productKey)
    }
}

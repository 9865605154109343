/*
 * Adapts HealthInfoAccess for feature lookup. It prefixes the product key with a fixed info type
 * string and returns the product versions in sorted order. It also fetches the supported objects
 * XML item, turning any failure of that fetch into a logged error and a null result.
 */
package com.galvemex.health.features

import com.galvemex.health.logger.logE
import com.galvemex.health.utils.Version

/**
 * The InfoRepository provides product versions and supported objects XML items from the info data.
 */
internal class InfoRepositoryImpl(private val infoAccess: HealthInfoAccess) : InfoRepository {
    /**
     * Each version is wrapped in Version so the sort uses its ordering, then unwrapped back to its
     * number string. Ascending order lets callers take the last entry as the newest.
     */
    override fun getDeviceProductVersions(productKey: String): List<String> =
        infoAccess
            .getProductVersions(PRODUCT_KEY_INCEPTION + productKey)
            .map { Version(it) }
            .sorted()
            .map { it.number }

    override fun getDeviceSupportedObjectsXml(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?,
    ): String? = runCatching {
        infoAccess.getInfoItemXml(
            productKey = PRODUCT_KEY_INCEPTION + productKey,
            productVersion = productVersion,
            baseProductVersion = baseProductVersion,
            itemKey = INFO_TYPE_INCEPTION + SUPPORTED_OBJECTS_REQUEST_KEY,
        )
    }.getOrElse {
        // Any Throwable from the access call lands here; callers see only null.
        logE(TAG, "Info DB data read Failed. Reason: ${it.message}")
        null
    }
}

private const val TAG = "InfoRepositoryImpl"

private const val PRODUCT_KEY_INCEPTION = "InfoType=HiProductMobile | HiType="

private const val INFO_TYPE_INCEPTION = "InfoType="

private const val SUPPORTED_OBJECTS_REQUEST_KEY = "HiSupportedObjectsMobile"

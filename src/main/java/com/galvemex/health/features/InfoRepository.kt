package com.galvemex.health.features

/**
 * The InfoRepository provides product versions and supported objects XML items from the info data
 */
internal interface InfoRepository {
    fun getDeviceProductVersions(productKey: String): List<String>

    /**
     * Returns null when the item cannot be read; callers treat that as no supported objects.
     */
    fun getDeviceSupportedObjectsXml(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?,
    ): String?
}

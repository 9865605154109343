package com.galvemex.health.features

/**
 * An interface to request info data
 */
interface HealthInfoAccess {
    /**
     * Requests the product versions for the given product key.
     * @param productKey The product key to request info data for.
     * @return The product versions.
     */
    fun getProductVersions(productKey: String): List<String>

    /**
     * Requests a specific info XML item relative to the product key and product version.
     * @param productKey The product key to request the info item for.
     * @param productVersion The product version to request the info item for.
     * @param itemKey The info item key (e.g. information of supported objects).
     * @return The info item XML.
     */
    fun getInfoItemXml(productKey: String, productVersion: String, baseProductVersion: String?, itemKey: String): String
}

package com.galvemex.mobilesdk.requiredinterface

/**
 * Items are looked up by product key, product version and item key. Valid versions for a key come
 * from getProductVersions.
 */
interface InfoRepository {
    /**
     * Returns a single info item for a given product version.
     *
     * @param productKey The key for the product definition to retrieve the info for.
     * @param productVersion The product version of the product definition.
     * @param itemKey The name of the info item to retrieve.
     * @return The requested info item as XML.
     */
    fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String

    /**
     * Use this method to retrieve the available product versions for a given product base name.
     *
     * @param productKey The key for the product definition to retrieve the versions for.
     *
     * @return A list containing the supported product versions.
     */
    fun getProductVersions(productKey: String): ArrayList<String>
}

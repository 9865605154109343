package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * baseProductVersion may be null in both methods, and the latest-version variant takes no
 * productVersion.
 */
internal interface SupportedObjectsExtractor {

    /**
     * Extracts the list of objects available for sync in particular product version of certain product.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun extractForProductVersion(productKey: String, productVersion: String, baseProductVersion: String?): List<DeviceObjectId>

    /**
     * Extracts the list of objects available for sync in latest known product version of certain product.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun extractForLatestProductVersion(productKey: String, baseProductVersion: String?): List<DeviceObjectId>
}

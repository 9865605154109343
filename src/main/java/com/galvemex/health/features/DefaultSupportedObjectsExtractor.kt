/*
 * Resolves the device object IDs a product version supports. It asks the repository for the
 * supported-objects XML, parses the SupportedObject names out of it, and converts each name to a
 * DeviceObjectId, dropping any name that safeCreateFrom rejects. The latest-version path picks the
 * last entry of the repository's version list and then reuses the specific-version path.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.extensions.safeCreateFrom

/**
 * A class that implements the [SupportedObjectsExtractor] interface.
 * It queries the Info XML for the supported objects of a given device and returns them.
 */
internal class DefaultSupportedObjectsExtractor(
    private val infoRepository: InfoRepository,
    private val infoDataXmlParser: InfoDataXmlParser = InfoDataXmlParser,
) : SupportedObjectsExtractor {
    /**
     * The repository returns versions in ascending order, so the last one is the newest. An empty
     * version list gives an empty result.
     */
    override fun extractForLatestProductVersion(
        productKey: String,
        baseProductVersion: String?,
    ): List<DeviceObjectId> =
        infoRepository.getDeviceProductVersions(productKey)
            .lastOrNull()
            ?.let { productVersion ->
                extractForProductVersion(
                    productKey,
                    productVersion,
                    baseProductVersion,
                )
            }
            ?: emptyList()

    /**
     * A null XML, which the repository returns when its read fails, also gives an empty list
     * rather than an error.
     */
    override fun extractForProductVersion(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?,
    ): List<DeviceObjectId> =
        infoRepository.getDeviceSupportedObjectsXml(productKey, productVersion, baseProductVersion)
            ?.let { xml ->
                infoDataXmlParser.extractHiSupportedObjectsList(xml)
                    .mapNotNull(DeviceObjectId::safeCreateFrom)
            }
            ?: emptyList()
}

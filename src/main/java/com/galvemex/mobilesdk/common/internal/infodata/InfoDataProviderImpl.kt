/*
 * Builds repository keys from a product ID, fetches the compatibility item as XML from the info
 * repository, and hands that XML to the XML parser. The call blocks until the repository answers.
 * Any failure, in the fetch or in the parse, is logged at debug level and rethrown.
 */
package com.galvemex.mobilesdk.common.internal.infodata

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.ProductId

private const val INFO_TYPE_PREFIX = "InfoType="
private const val PRODUCT_KEY_PREFIX = "${INFO_TYPE_PREFIX}HiProductMobile | HiType="
private const val COMPATIBILITY_DEFINITION_REQUEST_KEY = "CompatibilityDefinitionMobile"

internal class InfoDataProviderImpl(
    private val logger: Logger,
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    private val infoDataXmlParser: InfoDataXmlParser = InfoDataXmlParser
) : InfoDataProvider {
    /**
     * Blocks until the compatibility definition has been retrieved.
     */
    override fun getCompatibilityDefinition(productId: ProductId, baseProductVersion: String?): CompatibilityDefinition? {
        try {
            // Arguments are the product key, the firmware version as text, the item key and the
            // optional base version. The item key is always
            // InfoType=CompatibilityDefinitionMobile, and the product key ends with the hardware
            // type.
            val infoItem = infoRepository.getInfoItem(
                "$PRODUCT_KEY_PREFIX${productId.hardwareType}",
                productId.firmwareVersion.toString(),
                "$INFO_TYPE_PREFIX$COMPATIBILITY_DEFINITION_REQUEST_KEY",
                baseProductVersion
            )

            return infoDataXmlParser.extractCompatibilityDefinition(infoItem)
        } catch (e: Throwable) {
            logger.debug(TAG, "infoRepository.getInfoItem error: ${e.message}")
            // Rethrowing the same throwable keeps the original failure, including a
            // NumberFormatException from parsing, visible to callers.
            throw e
        }
    }
}

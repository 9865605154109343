package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator

/**
 * Gives the mobile core the info data of the SDK's info repository: the content type is the
 * product key, the context type the product version, the context the base product version and
 * the key the info item key. The repository holds one language, so the locale is not used.
 */
internal class InfoRepositoryWrapper(
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator
) : InfoAccessPoint {
    override fun getInfoItemString(
        contentType: String?,
        contextType: String?,
        context: String?,
        key: String?,
        locale: String?
    ): StringResultOrError =
        try {
            StringResultOrError(infoRepository.getInfoItem(contentType.orEmpty(), contextType.orEmpty(), key.orEmpty(), context), null)
        } catch (err: Throwable) {
            StringResultOrError(null, err.message)
        }

    override fun getProductVersions(productKey: String?): ArrayList<String> =
        infoRepository.getProductVersions(productKey.orEmpty())
}

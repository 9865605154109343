/*
 * Forwards the health component's info requests to the SDK's info repository.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator

/**
 * Gives the health component the info data of the SDK's info repository.
 */
internal class InfoDbGlueHealth(
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator
) : HealthInfoAccess {
    override fun getProductVersions(productKey: String): List<String> =
        infoRepository.getProductVersions(productKey)

    /**
     * The repository expects the item key before the optional base version, so the arguments are
     * reordered; a null base version passes through unchanged.
     */
    override fun getInfoItemXml(productKey: String, productVersion: String, baseProductVersion: String?, itemKey: String): String =
        infoRepository.getInfoItem(productKey, productVersion, itemKey, baseProductVersion)
}

/*
 * Declares the blocking lookup of a product's compatibility definition; the result may be null.
 */
package com.galvemex.mobilesdk.common.internal.infodata

import com.galvemex.mobilesdk.services.common.ProductId

internal interface InfoDataProvider {
    fun getCompatibilityDefinition(
        productId: ProductId,
        baseProductVersion: String?
    ): CompatibilityDefinition?
}

/*
 * Works out an array device object's item count from its generated metadata. A fixed count takes
 * priority. Otherwise the count reference string is resolved against the dimension-size map
 * supplied at construction.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.arrayFixedItemCount
import com.galvemex.communicationtypes.generated.arrayItemCountReference

public class DimensionRepository(private val dimensionToSize: Map<String, Int>) {
    public fun getItemCountDescriptor(id: DeviceObjectId): ItemCountDescriptor {
        val fixedItemCount: Int? = id.arrayFixedItemCount?.toInt()

        if (fixedItemCount != null) {
            return Fixed(fixedItemCount)
        } else {
            val dimension: String? = id.arrayItemCountReference

            // An id with neither a fixed count nor a reference string gets NotApplicable.
            if (dimension == null) {
                return NotApplicable
            } else {
                if (dimension == DYNAMIC_SIZE) {
                    return Dynamic
                } else if (dimension.startsWith(REFERENCE_PREFIX)) {
                    // For example, "@Dimension#Axes" becomes "Axes", which is then looked up in
                    // dimensionToSize.
                    val dimensionName = dimension.drop(REFERENCE_PREFIX.length)
                    val matchingSize = dimensionToSize[dimensionName]
                    if (matchingSize != null) {
                        return Reference(matchingSize, dimensionName)
                    }
                }
            }
        }

        // Reached when the reference has an unknown form or names a dimension that is missing from
        // the map.
        return Unknown
    }

    private companion object {
        @Deprecated("Check if described via \"Dimension\" module")
        const val REFERENCE_PREFIX: String = "@Dimension#"

        @Deprecated("Check if not described via \"Dimension\" module")
        const val DYNAMIC_SIZE: String = "Dynamic"
    }
}

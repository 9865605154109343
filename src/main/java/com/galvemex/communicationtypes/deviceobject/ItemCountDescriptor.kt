/*
 * Sealed set of item-count outcomes, where itemCount is non-null only for Fixed and Reference.
 */
package com.galvemex.communicationtypes.deviceobject

public sealed class ItemCountDescriptor {
    public val itemCount: Int?
        get() = when (this) {
            is NotApplicable -> null
            is Fixed -> count
            is Reference -> count
            is Dynamic -> null
            is Unknown -> null
        }
}

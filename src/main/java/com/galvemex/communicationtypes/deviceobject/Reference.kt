package com.galvemex.communicationtypes.deviceobject

/**
 * The count of elements is given at runtime by the value of the referred field.
 *
 * @property count Number of elements.
 */
public data class Reference(
    public val count: Int,
    public val dimension: String,
) : ItemCountDescriptor()

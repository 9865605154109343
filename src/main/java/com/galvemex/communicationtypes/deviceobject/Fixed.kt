/*
 * Descriptor for a statically known item count, which itemCount reports.
 */
package com.galvemex.communicationtypes.deviceobject

public data class Fixed(val count: Int) : ItemCountDescriptor()

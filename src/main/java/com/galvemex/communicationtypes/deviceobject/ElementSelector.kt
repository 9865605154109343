/*
 * Holds an element count and a starting offset, which defaults to zero.
 */
package com.galvemex.communicationtypes.deviceobject

import kotlinx.serialization.Serializable

@Serializable
public data class ElementSelector(val count: Int, val offset: Int = 0)

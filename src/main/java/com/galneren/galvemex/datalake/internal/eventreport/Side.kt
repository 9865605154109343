/*
 * Lists the two fitting sides, serialized by constant name, Left or Right.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.Serializable

@Serializable
@Suppress("ConstructorParameterNaming")
internal enum class Side {
    Left,
    Right
}

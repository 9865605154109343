/*
 * Closed set of three action kinds, serialized by their constant names.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.Serializable

@Serializable
internal enum class Action {
    RemoteControl,
    State,
    Analytics
}

/*
 * Enum of event actions, serialized by constant name: RemoteControl or State.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.Serializable

@Serializable
enum class Action {
    RemoteControl, State
}

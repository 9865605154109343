/*
 * Serializable end-user record where only Timezone is required; Age, CuperID and TrackingID fall
 * back to null when absent from decoded input.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class EndUser(
    @SerialName("Age") @JvmField val age: Age? = null,
    @SerialName("CuperID") @JvmField val cuperID: String? = null,
    @SerialName("Timezone") @JvmField val timezone: String,
    @SerialName("TrackingID") @JvmField val trackingID: String? = null,
)

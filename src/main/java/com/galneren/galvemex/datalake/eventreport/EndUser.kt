/*
 * Serializable end-user details written under capitalized JSON keys.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EndUser(
    @SerialName("Age") val age: Age? = null,
    @SerialName("CuperID") val cuperId: String? = null,
    @SerialName("Timezone") val timezone: String,
    @SerialName("TrackingID") val trackingId: String? = null,
)

/*
 * Serializable context pairing one EndUser with a list of Hi; both JSON keys are required when
 * decoding.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Context(
    @SerialName("EndUser") @JvmField val endUser: EndUser,
    @SerialName("HI") @JvmField val hi: List<Hi>,
)

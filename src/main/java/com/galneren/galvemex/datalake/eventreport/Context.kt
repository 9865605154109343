/*
 * Serializable context pairing one EndUser with a list of Hi, under JSON keys EndUser and HI.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Context(
    @SerialName("EndUser") val endUser: EndUser,
    @SerialName("HI") val hiList: List<Hi>,
)

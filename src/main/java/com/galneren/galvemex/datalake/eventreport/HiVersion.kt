/*
 * Serializable pair of hiType and imageVersion, read and written under the names HiType and
 * ImageVersion.
 */
package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HiVersion(
    @SerialName("HiType") val hiType: String,
    @SerialName("ImageVersion") val imageVersion: String,
)

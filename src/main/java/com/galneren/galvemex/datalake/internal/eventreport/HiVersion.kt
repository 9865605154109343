/*
 * Pairs a type string with an image version string, stored under the HiVersion key of Hi.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ConstructorParameterNaming")
internal class HiVersion(
    @SerialName("HiType") @JvmField val hiType: String,
    @SerialName("ImageVersion") @JvmField val imageVersion: String,
)

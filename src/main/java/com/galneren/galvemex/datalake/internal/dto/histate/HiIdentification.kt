/*
 * Serializable identity record whose six properties map to PascalCase keys through SerialName;
 * Side and HiVersion come from the eventreport package and must be serializable themselves.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import com.galneren.galvemex.datalake.internal.eventreport.HiVersion
import com.galneren.galvemex.datalake.internal.eventreport.Side
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ProductDisplayName has a default, so it may be missing from the input and then decodes as
 * null; decoding fails if any other key is missing.
 */
@Serializable
internal class HiIdentification(
  @JvmField @SerialName("AssignedSide") val assignedSide: Side,
  @JvmField @SerialName("HiLabel") val hiLabel: String,
  @JvmField @SerialName("HiVersion") val hiVersion: HiVersion,
  @JvmField @SerialName("PrivateLabel") val privateLabel: Long,
  @JvmField @SerialName("ProductDisplayName") val productDisplayName: String? = null,
  @JvmField @SerialName("SerialNumber") val serialNumber: String,
)

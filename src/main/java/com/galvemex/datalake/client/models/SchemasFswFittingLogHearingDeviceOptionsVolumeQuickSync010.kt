/*
 * Holds one volume quick-sync record for a hearing device side under PascalCase keys; the UUID and
 * side fields are contextual, so their serializers must be registered in the serializers module
 * before encoding or decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher defaults to null, so input without that key still decodes.
 */
@Serializable
public data class SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010(
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("FeatureAvailableEnabled")
    public val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    @Suppress("EnumEntryName", "EnumNaming")
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The only entry; its serial name equals its value, so encoding writes this exact schema
         * string.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
        `fswSlashFittingLogSlashHearingDeviceOptionsSlashVolumeQuickSyncSlash0Period1Period0`("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0"),
    }
}

package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tap control
 *
 * @property fittingLogId Fitting log identifier
 * @property side Side of the hearing device
 * @property tapControlAvailable Whether tap control is available
 * @property schemaId Schema ID and version
 * @property dispatcher Optional dispatcher
 * @property tapControl Optional tap control settings
 */
@Serializable
public data class SchemasFswFittingLogHearingDeviceOptionsTapControl010 (
    @Contextual
    @SerialName("FittingLogId")
    public val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("TapControlAvailable")
    public val tapControlAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("TapControl")
    public val tapControl: SchemasFswFittingLogHearingDeviceOptionsTapControl010TapControl? = null
) {
    /**
     * Schema ID and version
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: kotlin.String,
    ) {
        /**
         * The SerialName is the text written to and read from the JSON "SchemaId" field, so this
         * is the only accepted schema ID; any other string or version fails decoding. Keep it
         * identical to the value argument, which repeats it for code use.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
        fswSlashFittingLogSlashHearingDeviceOptionsSlashTapControlSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0"),
    }
}

/*
 * Describes one fitting-log record of a hearing device's startup settings, read and written as
 * JSON with kotlinx.serialization under the capitalised key names. Only the log id, side and
 * schema id are required; the dispatcher, startup program and both delay strings fall back to null
 * when absent. The id and side are marked contextual, so the serializers module in use must supply
 * their serializers.
 */
package com.galvemex.datalake.client.models

/**
 * Startup program and startup delay of a hearing device.
 */
@kotlinx.serialization.Serializable
public data class SchemasFswFittingLogHearingDeviceOptionsStartup010 (
    @kotlinx.serialization.SerialName(value = "FittingLogId")
    @kotlinx.serialization.Contextual
    public val fittingLogId: java.util.UUID,
    @kotlinx.serialization.SerialName(value = "Side")
    @kotlinx.serialization.Contextual
    public val side: com.galvemex.datalake.client.models.ComponentsHearingDeviceSide010,
    @kotlinx.serialization.SerialName(value = "SchemaId")
    public val schemaId: com.galvemex.datalake.client.models.SchemasFswFittingLogHearingDeviceOptionsStartup010.SchemaId,

    @kotlinx.serialization.SerialName(value = "Dispatcher")
    public val dispatcher: com.galvemex.datalake.client.models.ComponentsDispatcher010? = null,
    @kotlinx.serialization.SerialName(value = "StartupProgram")
    public val startupProgram: com.galvemex.datalake.client.models.ComponentsFswFittingProgramInstance010? = null,
    @kotlinx.serialization.SerialName(value = "StartupDelay")
    public val startupDelay: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "StartupDelayDefault")
    public val startupDelayDefault: kotlin.String? = null
) {

    /**
     * Values: fswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period0
     */
    @kotlinx.serialization.Serializable
    public enum class SchemaId(public val value: kotlin.String) {
        /**
         * The serial name is the text written to and read from JSON, and `value` repeats it for
         * code use; it is the only constant, so any other SchemaId string fails to decode.
         */
        @kotlinx.serialization.SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.0") fswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.0");

    }

}

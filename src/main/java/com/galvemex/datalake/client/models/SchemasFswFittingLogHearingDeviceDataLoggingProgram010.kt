/*
 * Holds one hearing-device program's data-logging entry from a fitting log as a
 * kotlinx.serialization record with PascalCase JSON keys and a fixed schema tag.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceDataLoggingProgram010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("ProgramInstance")
    val programInstance: ComponentsFswProgramInstance010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("DailyUsageTimeHours")
    val dailyUsageTimeHours: Double? = null,
    @SerialName("DisplayProgramName")
    val displayProgramName: String? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries this SerialName string, not the constant name. Since this is the only
         * constant, no other schema string decodes.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
        fswSlashFittingLogSlashHearingDeviceDataLoggingProgramSlash0Period1Period0("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    }
}

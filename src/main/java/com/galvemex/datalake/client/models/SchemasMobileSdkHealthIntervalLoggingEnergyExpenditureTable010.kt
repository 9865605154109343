/*
 * Defines a kotlinx-serialization data model for one interval-logging energy-expenditure record,
 * grouping a device context id, capture data, table items, a fixed schema id and an optional
 * dispatcher.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: java.util.UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingEnergyExpenditureTable")
    val intervalLoggingEnergyExpenditureTable: List<IntervalLoggingEnergyExpenditureItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries this SerialName string, and any other SchemaId text fails to decode because
         * the enum has only this constant.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingEnergyExpenditureTable/0.1.0"),
    }
}

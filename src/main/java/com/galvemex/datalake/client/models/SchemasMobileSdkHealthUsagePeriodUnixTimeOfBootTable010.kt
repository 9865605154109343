package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data Lake schema "MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0".
 *
 * @property hearingDeviceContextId Identifier of the hearing device context.
 * @property capture Device information that the metric was captured with.
 * @property usagePeriodUnixTimeOfBootTable The list of usage periods for which the values are reported.
 * @property schemaId Identifier and version of this schema.
 * @property dispatcher Optional dispatcher information; omitted when null.
 */
@Serializable
public data class SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010(
    @Contextual
    @SerialName("HearingDeviceContextId") public val hearingDeviceContextId: UUID,
    @SerialName("Capture") public val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodUnixTimeOfBootTable") public val usagePeriodUnixTimeOfBootTable: List<UsagePeriodUnixTimeOfBootItem>,

    @SerialName("SchemaId") public val schemaId: SchemaId,
    @SerialName("Dispatcher") public val dispatcher: ComponentsDispatcher010? = null,
) {

    /**
     * Identifier and version of the schema, serialized as its string value.
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The SerialName string, not the constant name, is what gets written and read, and value
         * repeats it, so the two must stay identical. With this as the only entry, decoding a
         * payload with any other SchemaId fails rather than producing an instance.
         */
        @SerialName(value = "MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0")
        mobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodUnixTimeOfBootTable/0.1.0"),
    }
}

/*
 * Defines a serializable heart rate measurements record, with a device context id, capture data
 * and a schema tag, under PascalCase keys.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkHealthHeartRateMeasurementsTable010 (
    @SerialName("HearingDeviceContextId")
    @Contextual
    public val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    public val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("HeartRateMeasurementsTable")
    public val heartRateMeasurementsTable: List<HeartRateMeasurementsItem>,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * This entry's SerialName is the only accepted SchemaId value, so decoding any other
         * string fails.
         */
        @SerialName("MobileSdk/Health/HeartRateMeasurementsTable/0.1.0")
        mobileSdkSlashHealthSlashHeartRateMeasurementsTableSlash0Period1Period0("MobileSdk/Health/HeartRateMeasurementsTable/0.1.0"),
    }
}

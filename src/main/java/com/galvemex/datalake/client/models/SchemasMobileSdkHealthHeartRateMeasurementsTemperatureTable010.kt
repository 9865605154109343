/*
 * Models one serializable record joining a hearing device context id and capture data with a list
 * of heart rate temperature items, tagged by a fixed schema id.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding or decoding the contextual UUID needs a UUID serializer in the serializers module;
 * dispatcher may be omitted and then defaults to null.
 */
@Serializable
data class SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("HeartRateMeasurementsTemperatureTable")
    val heartRateMeasurementsTemperatureTable: List<HeartRateMeasurementsTemperatureItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Only this string is written or accepted for the schema id, not the constant's name.
         */
        @SerialName("MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0")
        mobileSdkSlashHealthSlashHeartRateMeasurementsTemperatureTableSlash0Period1Period0("MobileSdk/Health/HeartRateMeasurementsTemperatureTable/0.1.0"),
    }
}

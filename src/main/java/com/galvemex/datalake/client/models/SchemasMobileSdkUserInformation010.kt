/*
 * Holds one user-information record, tied to a hearing-device context UUID, for
 * kotlinx.serialization, with each wire key set by @SerialName. The UUID and BigDecimal fields are
 * @Contextual, so the serializers module in use must supply serializers for those types.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dispatcher has a default, so decoding fails if any other key is missing.
 */
@Serializable
data class SchemasMobileSdkUserInformation010 (

    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName("Age")
    val age: Int,

    @SerialName("Weight")
    @Contextual
    val weight: BigDecimal,

    @SerialName("Height")
    @Contextual
    val height: BigDecimal,

    @SerialName("Gender")
    val gender: Gender,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
) {

    @Serializable
    enum class Gender(val value: String) {

        @SerialName("Female")
        female("Female"),

        @SerialName("Male")
        male("Male"),

        @SerialName("Undefined")
        undefined("Undefined");
    }

    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * This is the only constant, so decoding any other SchemaId string fails.
         */
        @SerialName("MobileSdk/UserInformation/0.1.0")
        mobileSdkSlashUserInformationSlash0Period1Period0("MobileSdk/UserInformation/0.1.0");
    }
}

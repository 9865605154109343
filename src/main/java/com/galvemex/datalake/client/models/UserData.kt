/*
 * Models one user record with capitalized serial names; dateOfBirth is @Contextual, so decoding
 * needs an OffsetDateTime serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
data class UserData(
    @SerialName("UserId")
    val userId: String,
    @SerialName("Email")
    val email: String,
    @SerialName("DateOfBirth")
    @Contextual
    val dateOfBirth: OffsetDateTime,
    @SerialName("HiInformation")
    val hiInformation: HiInformation,
)

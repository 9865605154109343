package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
* 
* @param eventId The event Id.
* @param batchId The batch Id.
* @param clientId Device client Id.
* @param receivedAt Timestamp when the request was received.
* @param schemaRegistryVersion The schema registry version.
* @param dispatcherVersion The dispatcher version.
* @param consentMode The consent mode.
* @param consents List of consents, or null.
* @param isTestPayload Whether the payload is test data.
* @param userAgent Client information.
* @param idp The identity provider value.
* @param tenant The customer tenant value.
* @param pdl The customer PDL value.
* @param dataSubject The data subject property.
*/
@Serializable
data class ComponentsDispatcher010 (
    @Contextual
    @SerialName(value = "EventId")
    val eventId: UUID,

    @Contextual
    @SerialName(value = "BatchId")
    val batchId: UUID,

    @SerialName(value = "ClientId")
    val clientId: String,

    @Contextual
    @SerialName(value = "ReceivedAt")
    val receivedAt: OffsetDateTime,

    @SerialName(value = "SchemaRegistryVersion")
    val schemaRegistryVersion: String,

    @SerialName(value = "DispatcherVersion")
    val dispatcherVersion: String,

    @SerialName(value = "ConsentMode")
    val consentMode: ConsentMode,

    @SerialName(value = "Consents")
    val consents: List<Consent>? = null,

    @SerialName(value = "IsTestPayload")
    val isTestPayload: Boolean? = null,

    @SerialName(value = "UserAgent")
    val userAgent: String? = null,

    @SerialName(value = "Idp")
    val idp: String? = null,

    @SerialName(value = "Tenant")
    val tenant: String? = null,

    @SerialName(value = "Pdl")
    val pdl: String? = null,

    @SerialName(value = "DataSubject")
    val dataSubject: String? = null

) {

    /**
    * The consent mode.
    *
    * Values: user,consentAccount,anonymous
    */
    
    @Serializable
    enum class ConsentMode(val value: kotlin.String) {

        /**
         * The serializer reads and writes the SerialName text, not the value property, so the two
         * must stay identical for code that sends value to match the JSON; renaming the constant
         * itself leaves the wire format unchanged.
         */
        @SerialName(value = "User")
        user("User"),

        /**
         * Matching is case-sensitive, so input "consentAccount" does not decode to this constant.
         */
        @SerialName(value = "ConsentAccount")
        consentAccount("ConsentAccount"),

        /**
         * Under default Json settings, any ConsentMode string not listed here makes the whole
         * ComponentsDispatcher010 fail to decode, since consentMode has no default.
         */
        @SerialName(value = "Anonymous")
        anonymous("Anonymous");
    }

}

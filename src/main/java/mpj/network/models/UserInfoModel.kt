/*
 * Holds one user's profile as decoded from, or encoded to, JSON by kotlinx.serialization, with
 * each property tied to its JSON key by @SerialName. Dates, status values and identifiers stay
 * plain strings, so any parsing or checking happens wherever the model is used.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails with a serialization exception
 * if any key is missing or holds null. Keys such as hcpId and userProfileId differ from their
 * property names only in the final capital letters.
 */
@Serializable
data class UserInfoModel(
    @SerialName("allowMarketInsight")
    val allowMarketInsight: Boolean,
    @SerialName("allowNews")
    val allowNews: Boolean,
    @SerialName("city")
    val city: String,
    @SerialName("consumerSegment")
    val consumerSegment: String,
    @SerialName("country")
    val country: String,
    @SerialName("dateOfBirth")
    val dateOfBirth: String,
    @SerialName("distributionChannel")
    val distributionChannel: String,
    @SerialName("email")
    val email: String,
    @SerialName("firstName")
    val firstName: String,
    @SerialName("gender")
    val gender: String,
    @SerialName("hcpId")
    val hcpID: String,
    @SerialName("lang")
    val lang: String,
    @SerialName("language")
    val language: String,
    @SerialName("lastName")
    val lastName: String,
    @SerialName("mobileNumber")
    val mobileNumber: String,
    @SerialName("sourceIdentityType")
    val sourceIdentityType: String,
    @SerialName("state")
    val state: String,
    @SerialName("status")
    val status: String,
    @SerialName("street1")
    val street1: String,
    @SerialName("street2")
    val street2: String,
    @SerialName("title")
    val title: String,
    @SerialName("userImprovementProgramId")
    val userImprovementProgramID: String,
    @SerialName("userImprovementProgramStatus")
    val userImprovementProgramStatus: String,
    @SerialName("userProfileId")
    val userProfileID: String,
    @SerialName("username")
    val username: String,
    @SerialName("validUntil")
    val validUntil: String,
    @SerialName("zipCode")
    val zipCode: String
)

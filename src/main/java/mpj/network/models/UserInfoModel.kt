package mpj.network.models

import sb.b_2

/**
 * Every field is non-null and has no default, so each value must be supplied at construction.
 * Equality and copy() cover every field. The date fields dateOfBirth and validUntil are kept as
 * plain strings, and nothing here parses or checks their format.
 */
data class UserInfoModel(
    @b_2("allowMarketInsight")
    val allowMarketInsight: Boolean,
    @b_2("allowNews")
    val allowNews: Boolean,
    @b_2("city")
    val city: String,
    @b_2("consumerSegment")
    val consumerSegment: String,
    @b_2("country")
    val country: String,
    @b_2("dateOfBirth")
    val dateOfBirth: String,
    @b_2("distributionChannel")
    val distributionChannel: String,
    @b_2("email")
    val email: String,
    @b_2("firstName")
    val firstName: String,
    @b_2("gender")
    val gender: String,
    @b_2("hcpId")
    val hcpID: String,
    @b_2("lang")
    val lang: String,
    @b_2("language")
    val language: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("mobileNumber")
    val mobileNumber: String,
    @b_2("sourceIdentityType")
    val sourceIdentityType: String,
    @b_2("state")
    val state: String,
    @b_2("status")
    val status: String,
    @b_2("street1")
    val street1: String,
    @b_2("street2")
    val street2: String,
    @b_2("title")
    val title: String,
    @b_2("userImprovementProgramId")
    val userImprovementProgramID: String,
    @b_2("userImprovementProgramStatus")
    val userImprovementProgramStatus: String,
    @b_2("userProfileId")
    val userProfileID: String,
    @b_2("username")
    val username: String,
    @b_2("validUntil")
    val validUntil: String,
    @b_2("zipCode")
    val zipCode: String
)

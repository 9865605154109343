/*
 * Immutable value pairing an access token string with a list of RID strings, compared by value.
 */
package mpj.domain.configuration

data class ReadAndTransferRidResult(
    val m2mAccessToken: String,
    val rids: List<String>,
)

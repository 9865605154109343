/*
 * Product name and version, where build number and comment may be null.
 */
package mpj.msdk.impl

data class UserAgent(
    val productName: String,
    val productVersion: String,
    val buildNumber: String?,
    val comment: String?,
)

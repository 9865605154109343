package mpj.data.network

/**
 * Formats "name/version (build) comment" and leaves out null parts, e.g. "Example App/1.2 (45)
 * (x)".
 */
data class UserAgent(
    val productName: String,
    val productVersion: String,
    val buildNumber: String?,
    val comment: String?,
) {

    fun toUserAgentString(): String {
        return "$productName/$productVersion${buildNumber?.let { " ($buildNumber)" }.orEmpty()}${comment?.let { " $it" }.orEmpty()}"
    }
}

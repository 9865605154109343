package mpj.data.network

import android.app.Application
import productinfo.createProductInfo

/**
 * Builds the [UserAgent] describing this app and the device it runs on.
 */
class UserAgentProvider(
    private val context: Application,
) {

    fun buildUserAgent(): UserAgent {
        val productInfo = context.createProductInfo()
        val version = productInfo.version
        val identification = productInfo.identification
        return UserAgent(
            productName = AppConstants.APP_NAME,
            productVersion = version.getVersionName(),
            buildNumber = version.build.toString(),
            comment = buildString {
                append("(")
                append(identification.model)
                append("; ")
                append(identification.systemName)
                append("/Version ")
                append(identification.systemVersion)
                append(")")

                // Optional version suffix.
                version.suffix?.let { append(" $it") }
            },
        )
    }
}

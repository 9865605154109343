/*
 * Builds a UserAgent from AppConstants.APP_NAME and product info read through the application
 * context. The build number is always null, so that part is left out of the formatted string.
 */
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
        val productInfo = createProductInfo(context)
        val version = productInfo.versionValue
        val identification = productInfo.identificationValue
        return UserAgent(
            productName = AppConstants.APP_NAME,
            productVersion = version.value,
            buildNumber = null,
            comment = buildString {
                // The comment takes the form "(model; systemName/Version systemVersion)", wrapped
                // in parentheses.
                append("(")
                append(identification.modelValue)
                append("; ")
                append(identification.systemNameValue)
                append("/Version ")
                append(identification.systemVersionValue)
                append(")")
            },
        )
    }
}

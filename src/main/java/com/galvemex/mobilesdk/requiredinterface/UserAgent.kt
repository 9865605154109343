package com.galvemex.mobilesdk.requiredinterface

/** Exposed via the [RouteDiscoveryConfiguration] and [BatchNetworkLoggerProvider] interfaces, in order to
 *  handover all the information required for building the 3rd-party application's HTTP client user agent,
 *  which is used by the SDK during communication with different backend APIs.
 *
 * The application is asked to provide such information via [Configuration] to its respective [ProductServiceFactory].
 *
 * The application can take care of providing a user agent. Recommended form is as follows:
 * <product-name>/<product-version> (<build-number>) <comment>
 * For example: MyApp/1.0 (12345) test@1
 *
 * The UserAgent string is later passed in the following format to the respected service provider:
 * [My Application/2 build 800 (VU-12345)] [My HTTP CLient/ Version Release/9 7.3.23 (9.1a)].
 */
data class UserAgent (
    /** Name of the product. Used within the user agent to be identified during communication with backend services.
     * Mandatory: HTTP protocol expects a user agent to sufficiently identify its source.
     * Example: iOS-App */
    val productName: String,
    /** Version of the product. Used within the user agent to be identified during communication with backend services.
     * Mandatory: HTTP protocol expects a user agent to sufficiently identify its source.
     * Example: 1.1.5. */
    val productVersion: String,
    /** Build number which is a unique, auto-incremented identifier. Can be used within the user agent to be
     * identified during communication with backend services.
     * Optional: HTTP protocol required name/version only. Can be null.
     * Example: 12800. */
    val buildNumber: String? = null,
    /** Additional information. Can serve an additional identifier to be included in the user agent.
     * Optional: HTTP protocol required name/version only. Can be null.
     * Example: git-commit-hash. */
    val comment: String? = null) {

    /**
     * Rebuilt on every access. For example, ("MyApp", "1.0", "12345", "test@1") gives "MyApp/1.0
     * (12345) test@1". Name and version are inserted as given, even if empty.
     */
    val headerValue: String
        get () {
            var r = "$productName/$productVersion"

            // A null or blank buildNumber or comment is left out together with its separator. For
            // example, ("MyApp", "1.0", null, "test@1") gives "MyApp/1.0 test@1".
            if (!buildNumber.isNullOrBlank())
                r += " ($buildNumber)"

            if (!comment.isNullOrBlank())
                r += " $comment"

            return r
        }
}

/*
 * Holds the app name that UserAgentProvider uses as the user agent's product name.
 */
package mpj.data.network

/**
 * App-wide constants.
 */
object AppConstants {

    const val APP_NAME = "Example App"
}

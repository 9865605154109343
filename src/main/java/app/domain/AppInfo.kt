/*
 * Holds the current and previous app version strings as compile-time constants.
 */
package app.domain

object AppInfo {
    const val CURRENT_VERSION = "1.3.0"
    const val PREVIOUS_VERSION = "1.0.2"
}

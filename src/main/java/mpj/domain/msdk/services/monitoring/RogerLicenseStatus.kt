/*
 * Four states: not installed, installed, booked, or UNKNOWN as the last.
 */
package mpj.domain.msdk.services.monitoring

enum class RogerLicenseStatus {
    NOT_INSTALLED,
    INSTALLED,
    BOOKED,
    UNKNOWN
}

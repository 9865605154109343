package com.galvemex.mobilesdk.services.monitoring

/**
 * Installation state of a Roger licence.
 */
enum class RogerLicenseStatus {
    NOT_INSTALLED,
    INSTALLED,
    BOOKED,
}

package com.galvemex.mobilesdk.services.monitoring

/**
 * The Roger license information as reported by the device.
 *
 * @param schoolStatus The status of the Roger school license
 * @param adultStatus The status of the Roger adult license
 */
data class RogerLicenseInfo(
    val schoolStatus: RogerLicenseStatus,
    val adultStatus: RogerLicenseStatus
)

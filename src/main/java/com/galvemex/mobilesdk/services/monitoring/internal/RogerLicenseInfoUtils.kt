/*
 * Translates the monitoring library's Roger license record into the SDK's RogerLicenseInfo by
 * mapping each of its two status fields through an enum conversion.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseStatus
import com.galvemex.monitoring.MORogerLicenseInfo
import com.galvemex.monitoring.MORogerLicenseStatus

/**
 * Argument order matters: schoolAdultStatus fills the first parameter and adultStatus the second.
 */
fun MORogerLicenseInfo.toRogerLicenseInfo(): RogerLicenseInfo {
    return RogerLicenseInfo(schoolAdultStatus.toRogerLicenseStatus(),
            adultStatus.toRogerLicenseStatus())
}

/**
 * Maps constant to the same-named constant; without an else, any new MORogerLicenseStatus value
 * needs a case.
 */
private fun MORogerLicenseStatus.toRogerLicenseStatus(): RogerLicenseStatus {
    return when (this) {
        MORogerLicenseStatus.NOT_INSTALLED -> RogerLicenseStatus.NOT_INSTALLED
        MORogerLicenseStatus.INSTALLED -> RogerLicenseStatus.INSTALLED
        MORogerLicenseStatus.BOOKED -> RogerLicenseStatus.BOOKED
    }
}

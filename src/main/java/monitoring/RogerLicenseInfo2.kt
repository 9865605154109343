package monitoring

import mpj.domain.msdk.services.monitoring.RogerLicenseStatus

/**
 * Roger licence state of a device, for the adult and the school licence.
 */
data class RogerLicenseInfo2(
    val adultStatus: RogerLicenseStatus,
    val schoolStatus: RogerLicenseStatus,
)

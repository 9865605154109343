/*
 * Converts monitoring data from the SDK's Roger license and wearing-time types into the app's
 * domain types; each function is a stateless one-step mapping.
 */
package mpj.msdk.impl.monitoring

import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo as SDKRogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseStatus as SDKRogerLicenseStatus
import com.galvemex.mobilesdk.services.monitoring.WearingTime as SDKWearingTime
import monitoring.RogerLicenseInfo2
import monitoring.WearingTimeInfo
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus

/**
 * There is no else branch, so every SDK status must have a same-named domain constant in this
 * when.
 */
internal fun SDKRogerLicenseStatus.toLicenseStatus(): RogerLicenseStatus = when (this) {
    SDKRogerLicenseStatus.BOOKED -> RogerLicenseStatus.BOOKED
    SDKRogerLicenseStatus.INSTALLED -> RogerLicenseStatus.INSTALLED
    SDKRogerLicenseStatus.NOT_INSTALLED -> RogerLicenseStatus.NOT_INSTALLED
}

internal fun SDKRogerLicenseInfo.toLicenseInfo() = RogerLicenseInfo2(
    adultStatus = adultStatus.toLicenseStatus(),
    schoolStatus = schoolStatus.toLicenseStatus()
)

/**
 * duration keeps the SDK's secondsSinceLastReset count as it is, and timestamp takes
 * lastResetDate's time value.
 */
internal fun SDKWearingTime.toWearingTime() = WearingTimeInfo(
    duration = secondsSinceLastReset,
    timestamp = lastResetDate.time
)

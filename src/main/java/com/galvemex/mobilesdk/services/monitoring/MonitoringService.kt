package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * A service that allows the client to
 *  - subscribe to battery state changes,
 *  - monitor estimated remaining usage time,
 *  - read wearing time,
 *  - read Roger license information
 * of the paired devices.
 */
interface MonitoringService : DeviceService {
    /**
     * The device feature used to subscribe to changed battery states from paired devices.
     */
    val batteryStateDeviceFeature: BatteryStateDeviceFeature

    /**
     * The device feature used to query estimates of how long a battery lasts.
     */
    val batteryRemainingUsageTime: BatteryRemainingUsageTimeDeviceFeature

    /**
     * The device feature used to query the wearing time of paired devices.
     */
    val wearingTime: WearingTimeDeviceFeature

    /**
     * The device feature used to query information about Roger licenses of paired devices.
     */
    val rogerLicenseInfo: RogerLicenseInfoDeviceFeature

    /**
     * Reads the wearing time of the paired devices.
     *
     * @param callback A callback that is invoked with the result of the operation. Holds a map from
     * paired devices to their [WearingTime] if the operation is successful, an error otherwise.
     */
    @Deprecated(
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        replaceWith = ReplaceWith("wearingTime.read")
    )
    @Throws(SMException::class)
    fun readWearingTime(callback: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?)

    /**
     * Reads the Roger license information from the devices.
     *
     * @param callback A callback that is invoked with the result of the operation. Holds a map from
     * paired devices to their [RogerLicenseInfo] if the operation is successful, an error otherwise.
     */
    @Deprecated(
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        replaceWith = ReplaceWith("rogerLicenseInfo.read")
    )
    /**
     * The IDE uses the ReplaceWith expression to rewrite call sites, so rogerLicenseInfo.read must
     * stay a valid member path here. It has the same callback type, so the callback needs no
     * change.
     */
    @Throws(SMException::class)
    fun readRogerLicenseInformation(
        callback: ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?
    )
}

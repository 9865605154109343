package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * The battery remaining usage time device feature used to query estimates of how long a battery lasts.
 */
interface BatteryRemainingUsageTimeDeviceFeature : DeviceFeature {
    /**
     * An observable that provides the remaining usage time of the paired devices.
     */
    val remainingUsageTime: Observable<Map<PairedDevice, BatteryRemainingUsageTime>>

    /**
     * Sets the interval in milliseconds with which the [MonitoringService]
     * should update the remaining usage time of the device.
     *
     * @param intervalMs The interval in milliseconds
     * @param callback A callback that is invoked once the reading interval has been set or failed
     */
    @Throws(SMException::class)
    fun setReadingInterval(intervalMs: Long, callback: ((AsyncResult<Unit, SMError>) -> Unit)?)

    /**
     * 30000 ms is 30 seconds. Because this is a const val, the compiler inlines the value into
     * each caller, so changing it only takes effect in code that is recompiled against the new
     * value.
     */
    companion object {
        /**
         * The minimum battery remaining usage time polling interval in milliseconds.
         */
        const val MIN_BATTERY_REMAINING_USAGE_TIME_POLLING_INTERVAL_MS = 30000L
    }
}

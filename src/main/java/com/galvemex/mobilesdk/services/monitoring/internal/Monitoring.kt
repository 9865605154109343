/*
 * Declares the monitoring operations: storing a pair of paired devices, either of which may be
 * null, and triggering reads of battery, implant, license, feature and wearing-time data.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

import java.util.ArrayList

import kotlin.Pair

internal interface Monitoring {

    fun storeDevicesForMonitoring(devices: Pair<PairedDevice?, PairedDevice?>)

    fun readBatteryState()
    fun readImplantConfiguration(communications: ArrayList<String>)
    fun readImplantLockInfo(communications: ArrayList<String>)
    fun readRogerLicenseInfo()
    fun readBatteryRemainingUsageTime()
    fun readAvailableFeatures()
    fun readWearingTime()
}

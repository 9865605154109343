/*
 * Keeps the set of paired devices in memory and mirrors it to SharedPreferences as a string set of
 * serialized devices. The set is loaded once at construction, and entries that fail to deserialize
 * are dropped and the stored set is rewritten. After that the set changes only through
 * addOrUpdatePairedDevice and removePairedDevices, both of which run inside handler.syncCond. Each
 * change writes the whole set back, and adding or removing devices also pushes the new contents to
 * observers of both the flat set and the grouped view.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.content.SharedPreferences
import android.os.Handler
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Stores the list of paired {@link PairedDevice} objects on SharedPreferences.
 */
internal class PairedDeviceStorage(
    private val sharedPreferences: SharedPreferences,
    private val deviceSerializer: PairedDeviceSerializer,
    private val logger: Logger,
    private val handler: Handler
) {
    /**
     * This is declared before the observables because property initializers run in order, and
     * groupPairedDevices reads this set while pairedDevicesGroups is being built.
     */
    private val _pairedDevices: MutableSet<PairedDevice> = loadPairedDevicesFromPreferences()

    /**
     * This wraps the same set object, so in-place edits change its value, and observers learn of
     * them only through notifyObservers.
     */
    val pairedDevices: Observable<MutableSet<PairedDevice>> =
        Observable(_pairedDevices, handler, logger)

    val pairedDevicesGroups: Observable<Set<Set<PairedDevice>>> =
        Observable(groupPairedDevices(), handler, logger)

    companion object {
        private const val pairedDevicesKey = "GalvemexPairedDevices"
    }

    private fun Set<PairedDevice>.getDeviceOrNull(serialNumber: String) =
        find { it.serialNumber == serialNumber }

    /**
     * Buckets devices by binauralGroupId; for example, A and B in group 1 and C in group 2 give
     * {{A, B}, {C}}.
     */
    private fun groupPairedDevices() = _pairedDevices
        .groupBy { it.binauralGroupId }
        .map { it.value.toSet() }
        .toSet()

    private fun loadPairedDevicesFromPreferences(): MutableSet<PairedDevice> {

        logger.debug(TAG, "loading devices from preferences.")

        val devices = mutableSetOf<PairedDevice>()
        sharedPreferences.getStringSet(pairedDevicesKey, null)?.also { set ->

            // keep only the values that parse correctly.
            val updatedSet = mutableSetOf<String>()
            // Example: if three strings are stored and one fails to deserialize, two devices load
            // and updatedSet has two elements, so it differs from the stored set and is written
            // back.
            set.forEach { data ->
                val device = deviceSerializer.deserialize(data)
                if (device != null) { // Detect data errors to correct them.
                    updatedSet.add(data)
                    devices.add(device)
                }
            }

            if (updatedSet != set) {
                // Some data in SharedPreferences has wrong format, rewrite it.
                sharedPreferences.edit().putStringSet(pairedDevicesKey, updatedSet).apply()
                logger.error(
                    TAG,
                    "SharedPreferences devices data has been updated due to deserialization error"
                )
            }
        }

        logger.debug(TAG, "loaded devices from preferences: ${devices.map { it.serialNumber }}")

        return devices
    }

    private fun notifyPairedDeviceChanges() {

        pairedDevices.notifyObservers()

        // The grouped view is rebuilt and assigned as a new value rather than edited in place.
        pairedDevicesGroups.value = groupPairedDevices()
    }

    private fun savePairedDevicesToPreferences() {
        // Locks the set while serializing it, and devices whose serialize returns null are left
        // out of the stored set. apply() updates the preferences in memory at once and writes to
        // disk in the background.
        synchronized(_pairedDevices) {
            val deviceSet =
                _pairedDevices.mapNotNull { deviceSerializer.serialize(it) }.toSet()
            sharedPreferences.edit().putStringSet(pairedDevicesKey, deviceSet).apply()
        }
    }

    fun addOrUpdatePairedDevice(mcDevice: Device): PairedDevice = handler.syncCond {
        logger.debug(
            TAG,
            "addOrUpdatePairedDevice(): ${mcDevice.descriptor.serialNumber}"
        )

        val newMcDeviceSn = mcDevice.descriptor.serialNumber
        (_pairedDevices.getDeviceOrNull(newMcDeviceSn)?.also {
            logger.debug(
                TAG,
                "addOrUpdateDevice(): device already exists, updating its properties"
            )
            it.update(mcDevice)
        } ?: run {
            logger.debug(
                TAG,
                "addOrUpdateDevice(): device not found, creating new PairedDevice"
            )

            val pairedDevice = PairedDevice(mcDevice, logger, handler)
            _pairedDevices.add(pairedDevice)
            notifyPairedDeviceChanges()
            pairedDevice
        })
            .also { pairedDevice ->
                logger.debug(
                    TAG,
                    "device added/updated. Current devices: ${_pairedDevices.map { it.serialNumber }}"
                )

                savePairedDevicesToPreferences()
                return@syncCond pairedDevice
            }
    }

    fun removePairedDevices(devices: Set<PairedDevice>) {

        handler.syncCond {
            logger.debug(
                TAG,
                "Removing devices: ${devices.map { it.serialNumber }}"
            )

            val deviceSn = devices.map { it.serialNumber }
            // Removal goes by serial number, so a different instance with the same serial also
            // removes the stored device, and serials that are not stored are ignored.
            _pairedDevices.removeAll { it.serialNumber in deviceSn }

            // Observers are notified before the new set is saved.
            notifyPairedDeviceChanges()

            savePairedDevicesToPreferences()
        }
    }
}

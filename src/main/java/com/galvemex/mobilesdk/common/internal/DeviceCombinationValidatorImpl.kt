/*
 * Checks a requested device set before a service instance uses it. The set must be empty (allowed
 * only when rejectEmpty is false) or hold one or two currently paired devices, a pair must share a
 * non-null binaural group, and then the services map is checked with isUsingSubsetOfDevices.
 * validate stores the description in a field that errorMessage reads, so messages built during the
 * call name that service. Each failed check logs its reason and throws SMException, so validation
 * stops at the first failure.
 */
package com.galvemex.mobilesdk.common.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import java.lang.ref.WeakReference

internal class DeviceCombinationValidatorImpl(
    private val logger: Logger,
    private val pairedDeviceStorage: PairedDeviceStorage
) : DeviceCombinationValidator {

    /**
     * Set only at the start of validate; errorMessage is called only after that assignment.
     */
    private lateinit var serviceDescription: String

    enum class ErrorDescription(val description: String) {
        DEVICE_IN_USE("device in use by another instance of the service"),
        DEVICES_NOT_ON_SAME_GROUP("devices do not belong to the same group"),
        NO_DEVICE("no devices selected"),
        UNPAIRED_DEVICES("unpaired devices");
    }

    /**
     * The lambda reads serviceDescription when it is invoked, not when it is built, so it uses the
     * value of the current call.
     */
    private val errorMessage: (reason: String) -> String = { reason ->
        "Device combination invalid for the $serviceDescription, reason: $reason"
    }

    /**
     * A null group id always fails, so ids (null, null) give false and ids (7, 7) give true.
     */
    private fun areInTheSameGroup(devices: Set<PairedDevice>) =
        devices.all { it.binauralGroupId != null && it.binauralGroupId == devices.first().binauralGroupId }

    @Throws(SMException::class)
    private fun checkAndThrowIfContainsUnpairedDevices(
        pairedDevices: Set<PairedDevice>,
        selectedDevices: Set<PairedDevice>
    ) {
        // Membership is tested against the pairedDevices snapshot taken in validate, using
        // PairedDevice equality.
        val unpairedDevices = selectedDevices.filter { !pairedDevices.contains(it) }.toSet()
        if (unpairedDevices.isNotEmpty()) {
            val message =
                errorMessage("${ErrorDescription.UNPAIRED_DEVICES.description}: ${unpairedDevices.joinBySerialNumber()}")
            logAndThrowInvalidArgumentReason(InvalidArgumentReason.DeviceNotPaired(message))
        }
    }

    @Throws(SMException::class)
    private fun logAndThrowInvalidArgumentReason(reason: InvalidArgumentReason): Nothing {
        logger.error(TAG, reason.description)
        throw SMException(SMError.InvalidArgument(reason))
    }

    @Throws(SMException::class)
    private fun logAndThrowInvalidDeviceSetReason(reason: InvalidDeviceSetReason): Nothing =
        logAndThrowInvalidArgumentReason(InvalidArgumentReason.InvalidDeviceSet(reason))

    @Throws(SMException::class)
    override fun <T : DeviceService> validate(
        devices: Set<PairedDevice>,
        serviceDescription: String,
        services: Map<Set<PairedDevice>, WeakReference<T>>,
        rejectEmpty: Boolean
    ) {
        this.serviceDescription = serviceDescription
        // Reads the stored paired devices once, so every check in this call uses the same
        // snapshot.
        val pairedDevices = pairedDeviceStorage.pairedDevices.value
        logger.debug(
            TAG,
            "Validating devices: ${devices.map { it.serialNumber }} for $serviceDescription. PairedDevices: ${pairedDevices.map { it.serialNumber }}"
        )
        // A size of 3 falls to else and reports "too many devices (3)"; a size of 0 passes
        // silently when rejectEmpty is false.
        when (devices.size) {
            0 -> if (rejectEmpty) {
                val reason =
                    InvalidDeviceSetReason.NoDevice(errorMessage(ErrorDescription.NO_DEVICE.description))
                logAndThrowInvalidDeviceSetReason(reason)
            }

            1 -> checkAndThrowIfContainsUnpairedDevices(pairedDevices, devices)
            2 -> {
                // Pairing is checked before grouping, so an unpaired device reports
                // DeviceNotPaired even when the groups also differ.
                checkAndThrowIfContainsUnpairedDevices(pairedDevices, devices)
                if (!areInTheSameGroup(devices)) {
                    val reason =
                        InvalidDeviceSetReason.DifferentBinauralGroupId(errorMessage(ErrorDescription.DEVICES_NOT_ON_SAME_GROUP.description + devices.joinToString { it.binauralGroupId.toString() }))
                    logAndThrowInvalidDeviceSetReason(reason)
                }
            }

            else -> {
                val reason = InvalidDeviceSetReason.TooManyDevices(errorMessage("too many devices (${devices.size})"))
                logAndThrowInvalidDeviceSetReason(reason)
            }
        }
        // Runs after every size case that did not throw, including an accepted empty set.
        if (services.isUsingSubsetOfDevices(devices)) {
            val message =
                errorMessage(ErrorDescription.DEVICE_IN_USE.description)
            logAndThrowInvalidArgumentReason(InvalidArgumentReason.DeviceInUse(message))
        }
        logger.debug(TAG, "Device combination valid for $serviceDescription, number of devices passed: ${devices.size}")
    }
}

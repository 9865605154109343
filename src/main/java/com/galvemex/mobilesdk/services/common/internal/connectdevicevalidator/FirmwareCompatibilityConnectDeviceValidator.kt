/*
 * Checks that a set of paired devices share the same binaural compatibility version before they
 * connect, and reports the outcome as a Result. validate calls areDevicesCompatible. That check
 * accepts any set that contains a bimodal device. Otherwise it looks up one compatibility
 * definition per device through infoDataProvider and compares their versions. An incompatible set
 * yields a ConnectionFailure naming the first device, and any exception becomes an InvalidArgument
 * failure.
 */
package com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.infodata.InfoDataProvider
import com.galvemex.mobilesdk.common.internal.joinBySerialNumber
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ProductId

internal class FirmwareCompatibilityConnectDeviceValidator (
    private val devices: Set<PairedDevice>,
    private val logger: Logger,
    private val infoDataProvider: InfoDataProvider
) : ConnectDeviceValidator {

    private fun areDevicesCompatible(devices: Set<PairedDevice>): Boolean {
        logger.debug(TAG, "Validating firmware compatibility for: ${devices.joinBySerialNumber()}")

        // One bimodal device is enough to accept the whole set without any info-data lookup.
        if (devices.any{ it.hearingSystemType == HearingSystemType.BIMODAL}) {
            logger.debug(
                source = TAG,
                message = "Validating firmware compatibility for: ${devices.associate { it.serialNumber to it.hearingSystemType }}"
            )
            return true
        }

        // Get compatibility versions from the info data
        val compatibilityDefinitions = devices.map {
            // The base product version is null when mcDevice, descriptor or baseProductId is
            // missing or cannot be parsed, and the lookup is still made with null.
            infoDataProvider.getCompatibilityDefinition(
                productId = it.productId,
                baseProductVersion = it.mcDevice?.descriptor?.baseProductId?.toProductId()?.firmwareVersion?.toString()
            )
        }

        logger.debug(TAG, "compatibilityDefinitions: $compatibilityDefinitions")

        // Counts distinct versions: versions A and A collapse to one entry and pass, while A and B
        // give two and fail. A missing definition contributes null, so if every lookup returns
        // null the set is {null} and the devices pass. An empty device set gives size 0 and fails.
        val areFirmwareCompatible = compatibilityDefinitions
            .map { it?.binauralHiCompatibilityVersion }
            .toSet()
            .size == 1

        logger.debug(TAG, "areFirmwareCompatible: $areFirmwareCompatible")

        return areFirmwareCompatible
    }

    /**
     * Any exception from the ProductId constructor becomes null, so an unparsable id does not
     * abort validation.
     */
    private fun String.toProductId(): ProductId? = try {
        ProductId(this)
    } catch (e: Exception) {
        null
    }

    /**
     * The method to perform firmware validations.
     *
     * @return Result will be Success or Failure based on some cases.
     * When validations are successful, Success containing Unit is returned.
     * When the devices are not compatible or some exception happen then returned Result will be Failure with SMError.
     */
    override fun validate(): com.galvemex.mobilesdk.services.common.Result<Unit, SMError> {
        logger.debug(TAG, "Validating firmware compatibility of devices: ${devices.joinBySerialNumber()}")
        try {
            // An empty set reaches this branch, where devices.first() throws
            // NoSuchElementException; the catch below turns that into an InvalidArgument failure.
            if (areDevicesCompatible(devices = devices).not()) {
                logger.debug(TAG, "Firmware validation failure, reason: firmware of the devices not compatible.")
                return com.galvemex.mobilesdk.services.common.Result.Failure(
                    SMError.ConnectionFailure(
                        devices.first(),
                        com.galvemex.mobilesdk.common.ConnectionFailureReason.IncompatibleFirmwareVersions()
                    )
                )
            } else {
                logger.debug(TAG, "Devices firmwares are compatible.")
                return com.galvemex.mobilesdk.services.common.Result.Success(Unit)
            }
        } catch (e: Exception) {
            // The exception message becomes the argument reason, with a fixed text when the
            // message is null.
            logger.debug(TAG, "Validating firmware compatibility exception: ${e.message}")
            return com.galvemex.mobilesdk.services.common.Result.Failure(
                SMError.InvalidArgument(
                    com.galvemex.mobilesdk.common.InvalidArgumentReason.InvalidArgument(
                        e.message
                            ?: "One or more devices not supported or internal db error occurred."
                    )
                )
            )
        }
    }
}

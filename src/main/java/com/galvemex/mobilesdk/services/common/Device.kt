package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Side

/**
 * Identity and branding properties of a device. productId here is a ProductId, while ContextInfo
 * stores productId as a String. binauralGroupId is null for a device without a binaural group,
 * which ContextInfo renders as an empty field.
 */
interface Device {

    /**
     * Gets an [Observable] of the device's CROS identification.
     */
    val crosIdentification: Observable<CrosIdentification>

    /**
     * Gets the serial number of the device.
     */
    val serialNumber: String

    /**
     * Gets the binaural group id of the device, or null if it has none.
     */
    val binauralGroupId: UInt?

    /**
     * Gets the side of the device.
     */
    val side: Side

    /**
     * Gets the type of the hearing system the device is part of.
     */
    val hearingSystemType: HearingSystemType

    /**
     * Gets the fitting type of the device.
     */
    val fittingType: FittingType

    /**
     * Gets the product id of the device.
     */
    val productId: ProductId

    /**
     * Gets the distributor of the device.
     */
    val distributor: Distributor

    /**
     * Gets the private label of the device.
     */
    val privateLabel: PrivateLabel

    /**
     * Gets the main brand of the device.
     */
    val mainBrand: MainBrand

    /**
     * Gets the Bluetooth name of the device.
     */
    val bluetoothName: String
}

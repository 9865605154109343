/*
 * Immutable record of one device's serial number, product id, fitting side and brand fields.
 */
package com.galneren.galvemex.datalake

class DeviceIdentity2(
    val serialNumber: String,
    val productId: String,
    val side: DeviceFittingSide,
    val privateLabel: Long,
    val mainBrand: String
)

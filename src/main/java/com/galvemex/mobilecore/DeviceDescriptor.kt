/*
 * Describes a device's fitting, brand, identity and version fields. updateState, productId and
 * binauralGroupId can be written; the rest are read-only.
 */
package com.galvemex.mobilecore

interface DeviceDescriptor {
  val fittingSide: HDSide
  val fittingType: DeviceFittingType
  val mainBrand: DeviceMainBrand
  val distributor: DeviceDistributor
  val privateLabel: DevicePrivateLabel
  val hearingSystemType: DeviceHearingSystemType
  var updateState: DeviceUpdateState
  var productId: ProductId
  var binauralGroupId: BinauralGroupId?
  val baseProductId: ProductId?
  val serialNumber: SerialNumber
  val contraSerialNumber: SerialNumber?
  val samMajorVersion: Int
  val samMinorVersion: Int
  val deviceOptions: Int
  val deviceLabel: String

  /**
   * CROS identification of hearing device.
   */
  val crosIdentification: DeviceCrosIdentification

  fun hasContra(): Boolean

  /**
   * An implementation that overrides equals must keep hashCode consistent with it.
   */
  override fun equals(other: Any?): Boolean

  override fun hashCode(): Int
}

/*
 * Pairs a BinauralConnectionStatus content with its fixed DeviceObjectId so it can be handled as a
 * singular device object, and leaves byte serialization to SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BinauralConnectionStatusDeviceObject(override val content: BinauralConnectionStatus) :
    SingularDeviceObject {

  override val id: DeviceObjectId = DeviceObjectId.BINAURAL_CONNECTION_STATUS

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    // The interface is named explicitly so that its default serialize is the one called.
    return super<com.galvemex.communicationtypes.deviceobject.SingularDeviceObject>.serialize(byteOrder)
  }

  /**
   * Only content is compared because id is the same constant for every instance, so two objects
   * are equal whenever their statuses are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BinauralConnectionStatusDeviceObject) return false

    if (this.content != other.content) return false

    return true
  }

  override fun hashCode(): Int {
    var result = content.hashCode()

    return result
  }

  override fun toString(): String {
    return "BinauralConnectionStatusDeviceObject(content=${this.content})"
  }
}

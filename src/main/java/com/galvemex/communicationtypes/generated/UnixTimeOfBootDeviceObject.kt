package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
  Defines the UNIX time of boot device object.
*/
@Serializable
data class UnixTimeOfBootDeviceObject(

  /**
    Defines the UNIX time of boot device object.
    */
  override val content: UnixTimeOfBoot

): SingularDeviceObject {
  /**
   * Every instance reports UNIX_TIME_OF_BOOT, whatever its content.
   */
  override val id: DeviceObjectId = DeviceObjectId.UNIX_TIME_OF_BOOT
}

/*
 * Wraps an array of ObjectId values as the device object tagged
 * SET_NOTIFICATION_REGISTRATION_TABLE_ACTION. It exposes an element selector derived from the
 * array length and the offset. Equality and hashing compare the array contents by value, together
 * with the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

import java.util.Arrays

@Serializable
public data class SetNotificationRegistrationTableActionDeviceObject(override val content: Array<ObjectId>, private val offset: Int = 0) : ArrayDeviceObject<ObjectId> {
  /**
   * Computed once at construction, so three ids with offset 2 give a selector with count 3 and
   * offset 2.
   */
  public override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
  public override val id: DeviceObjectId = DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class != other::class) {
      return false
    }

    other as SetNotificationRegistrationTableActionDeviceObject

    // Arrays.equals compares elements, whereas the array's own equals would compare references
    // only.
    if (!Arrays.equals(content, other.content)) {
      return false
    }
    if (id != other.id) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = Arrays.hashCode(content)
    result = 31 * result + id.hashCode()
    return result
  }
}

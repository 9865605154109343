/*
 * Serializable array device object holding IntervalLoggingActivityTime entries under a fixed id,
 * with equality based on array contents rather than array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingActivityTimeTableDeviceObject(
    public override val content: Array<IntervalLoggingActivityTime>,
    private val offset: Int = 0,
) : ArrayDeviceObject<IntervalLoggingActivityTime> {
  /**
   * Computed once at construction from the array length and offset, e.g. 4 entries with offset 2
   * give ElementSelector(4, 2).
   */
  public override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE

  /**
   * Offset is not compared, so tables differing only in offset are equal; hashCode matches this.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as IntervalLoggingActivityTimeTableDeviceObject

    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  public override fun toString(): String =
      "IntervalLoggingActivityTimeTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}

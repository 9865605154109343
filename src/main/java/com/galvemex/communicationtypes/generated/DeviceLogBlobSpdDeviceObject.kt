/*
 * Wraps an array of log blob chunks as an array device object with a fixed id, and builds an
 * element selector from the array length and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceLogBlobSpdDeviceObject(
  override val content: Array<LogBlobChunk>,
  private val offset: Int = 0,
) : ArrayDeviceObject<LogBlobChunk> {
  /**
   * Set once at construction; for example, 5 chunks at offset 2 give ElementSelector(5, 2).
   */
  public override val selector: ElementSelector = ElementSelector(content.size, offset)

  public override val id: DeviceObjectId = DeviceObjectId.DEVICE_LOG_BLOB_SPD

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as DeviceLogBlobSpdDeviceObject

    // Arrays need contentEquals here, since plain array equality compares identity; offset is not
    // compared, so objects differing only in offset are equal.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int {
    // Hashes only content and id, the fields equals checks, so equal objects get equal hashes.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}

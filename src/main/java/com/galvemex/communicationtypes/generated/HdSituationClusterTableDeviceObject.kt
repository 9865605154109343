/*
 * Wraps an array of HdSituationCluster records as the device object for the cluster table, with an
 * element selector built from the array size and the start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

@kotlinx.serialization.Serializable
data class HdSituationClusterTableDeviceObject (
  override val content: Array<HdSituationCluster>,
  private val offset: Int = 0
):
  ArrayDeviceObject<HdSituationCluster>
{
  override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.HD_SITUATION_CLUSTER_TABLE

  /**
   * Arrays are compared element by element, since default array equality is identity; offset and
   * selector are ignored, so the same content at different offsets compares equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other == null || this::class != other::class) return false;
    other as HdSituationClusterTableDeviceObject;

    if (!content.contentEquals(other.content)) return false;
    if (id != other.id) return false;

    return true;
  }

  /**
   * Mirrors equals by hashing only the content and the id.
   */
  override fun hashCode(): Int {
    var result = 0;
    result = 31 * result + content.contentHashCode();
    result = 31 * result + id.hashCode();
    return result;
  }

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    return super.serialize(byteOrder)
  }

}

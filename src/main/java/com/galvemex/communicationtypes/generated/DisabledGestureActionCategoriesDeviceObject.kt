/*
 * Serializable single device object that carries a gesture-action-category box under one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisabledGestureActionCategoriesDeviceObject(
  override val content: GestureActionCategoryBox,
): SingularDeviceObject {
  /**
   * Declared outside the constructor, so two instances differing only here would still compare
   * equal.
   */
  override val id = DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES
}

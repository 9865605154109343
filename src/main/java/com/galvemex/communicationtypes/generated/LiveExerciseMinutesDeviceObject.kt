/*
 * Pairs a LiveExerciseMinutes value with the LIVE_EXERCISE_MINUTES id as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Singular device object carrying a [LiveExerciseMinutes] value.
 */
@Serializable public data class LiveExerciseMinutesDeviceObject(
  override val content: LiveExerciseMinutes
) : SingularDeviceObject {
  /**
   * Every instance has this id, whatever its content.
   */
  override val id: DeviceObjectId = DeviceObjectId.LIVE_EXERCISE_MINUTES
}

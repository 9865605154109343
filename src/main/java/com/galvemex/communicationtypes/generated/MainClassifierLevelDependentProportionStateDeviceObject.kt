/*
 * Serializable SingularDeviceObject that wraps a ClassifierProportionState and is always tagged
 * with the main-classifier level-dependent proportion-state id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class MainClassifierLevelDependentProportionStateDeviceObject (
	override val content: ClassifierProportionState
): SingularDeviceObject {
	/**
	 * This is not a constructor parameter, so callers cannot set it and copy keeps the same id.
	 */
	override val id: DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE
}

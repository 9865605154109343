/*
 * Serializable record describing dynamic noise cancellation settings for one hearing-device side
 * within a fitting-log program, mapped to capitalized JSON keys through SerialName. The UUID and
 * side fields use contextual serializers, so the Json instance needs a serializers module that
 * supplies them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and DynamicNoiseCancellation default to null, so absent keys decode as null; every
 * other key must be present.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010(
	@SerialName("FittingLogId")
	val fittingLogId: @Contextual UUID,
	@SerialName("Side")
	val side: @Contextual ComponentsHearingDeviceSide010,
	@SerialName("FittingProgramInstance")
	val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
	@SerialName("FeatureAvailable")
	val featureAvailable: ComponentsFswFeatureAvailable010,
	@SerialName("SchemaId")
	val schemaId: SchemaId,
	@SerialName("Dispatcher")
	val dispatcher: ComponentsDispatcher010? = null,
	@SerialName("DynamicNoiseCancellation")
	val dynamicNoiseCancellation: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010DynamicNoiseCancellation? = null
) {
	/**
	 * Enum of the Schemas/Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation entity.
	 */
	@Serializable
	enum class SchemaId(val value: String) {
		/**
		 * The SerialName string, not the constant name, is what goes on the wire, and as the sole
		 * constant it is the only SchemaId that decodes.
		 */
		@SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0")
		fswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashDynamicNoiseCancellationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0"),
	}
}

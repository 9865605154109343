/*
 * Describes one serializable record that links a fitting log and a hearing device side to optional
 * effective acoustic values, labelled with a fixed schema id. Only the log id, the side and the
 * schema id are required, and every other property defaults to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideEffectiveAcousticParameters010(@SerialName("FittingLogId") @Contextual val fittingLogId: java.util.UUID, @SerialName("Side") @Contextual val side: ComponentsHearingDeviceSide010, @SerialName("SchemaId") val schemaId: SchemaId, @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null, @SerialName("EffectiveEcld") val effectiveEcld: ComponentsFswEffectiveEcld010? = null, @SerialName("EffectiveReog") val effectiveReog: ComponentsFswEffectiveReog010? = null, @SerialName("EffectiveReug") val effectiveReug: ComponentsFswEffectiveReug010? = null, @SerialName("EffectiveRecd") val effectiveRecd: ComponentsFswEffectiveRecd010? = null, @SerialName("EffectiveAvm") val effectiveAvm: ComponentsFswEffectiveAvm010? = null, @SerialName("EffectiveMle") val effectiveMle: ComponentsFswEffectiveMle010? = null, @SerialName("EffectiveMleDistance") @Contextual val effectiveMleDistance: java.math.BigDecimal? = null, @SerialName("DeltaVentLossCompensationReduction") val deltaVentLossCompensationReduction: ComponentsFswFR20010? = null, @SerialName("DeltaVentLossCompensationReductionOpen") val deltaVentLossCompensationReductionOpen: ComponentsFswFR20010? = null, @SerialName("DeltaVentLossCompensationReductionClosed") val deltaVentLossCompensationReductionClosed: ComponentsFswFR20010? = null, @SerialName("EstimatedFeedbackThreshold") val estimatedFeedbackThreshold: ComponentsFswFR20010? = null, @SerialName("EstimatedFeedbackThresholdOpen") val estimatedFeedbackThresholdOpen: ComponentsFswFR20010? = null, @SerialName("EstimatedFeedbackThresholdClosed") val estimatedFeedbackThresholdClosed: ComponentsFswFR20010? = null, @SerialName("Normalized2ccOccludedGain") val normalized2ccOccludedGain: ComponentsFswFR20010? = null, @SerialName("EffectiveBionicCalibrationBf") val effectiveBionicCalibrationBf: List<@Contextual java.math.BigDecimal>? = null, @SerialName("EffectiveBionicCalibrationMle") val effectiveBionicCalibrationMle: List<@Contextual java.math.BigDecimal>? = null, @SerialName("isActiveVent") val isActiveVent: Boolean? = null) {

	// The enum has one constant, so decoding accepts only that one string, and any other SchemaId
	// value throws.
	@Serializable
	enum class SchemaId(val value: String)   {

		/**
		 * The SerialName sets the wire text, so renaming the Kotlin constant leaves the JSON
		 * unchanged.
		 */
		@SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
		fswSlashFittingLogSlashFittingSideSlashEffectiveAcousticParametersSlash0Period1Period0("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0");


	}
}

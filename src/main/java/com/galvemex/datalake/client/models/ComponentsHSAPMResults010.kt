/*
 * Pairs a patient input with its prediction output as one serializable record.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both JSON keys are required, since neither field has a default.
 */
@Serializable
data class ComponentsHSAPMResults010(
    @SerialName("PatientInput")
    val patientInput: ComponentsHSAPMInput010,
    @SerialName("PredictionOutput")
    val predictionOutput: ComponentsHSAPMOutput010,
)

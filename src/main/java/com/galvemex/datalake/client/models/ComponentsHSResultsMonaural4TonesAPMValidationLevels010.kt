/*
 * Holds one result record for kotlinx.serialization, mapping each capitalized JSON key to a
 * property through @SerialName and nesting other model types.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first six keys is missing, since only AppointmentType and
 * DurationInMilliseconds default to null; under default Json settings those two are omitted when
 * encoding while null.
 */
@Serializable
public data class ComponentsHSResultsMonaural4TonesAPMValidationLevels010(
    @SerialName("HearingQuestions")
    val hearingQuestions: ComponentsHSHearingQuestionsValidation010,
    @SerialName("ListeningSituations")
    val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements")
    val measurements: ComponentsHSMeasurementsValidation010,
    @SerialName("Results")
    val results: Results,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("TestResultDisplayed")
    val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType")
    val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

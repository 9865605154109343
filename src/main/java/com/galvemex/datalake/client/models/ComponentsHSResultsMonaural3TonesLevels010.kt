/*
 * Holds one serializable record grouping hearing questions, listening situations, measurements,
 * results and a schema version string.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHSResultsMonaural3TonesLevels010(
    @SerialName("HearingQuestions")
    val hearingQuestions: ComponentsHSHearingQuestions010,
    @SerialName("ListeningSituations")
    val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements")
    val measurements: ComponentsHSMeasurements010,
    @SerialName("Results")
    val results: Results2,
    @SerialName("SchemaVersion")
    val schemaVersion: String,
    @SerialName("TestResultDisplayed")
    val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType")
    val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)

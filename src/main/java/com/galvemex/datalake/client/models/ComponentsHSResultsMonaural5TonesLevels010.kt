/*
 * Holds one decoded JSON record whose PascalCase keys are mapped to Kotlin properties through
 * SerialName, nesting other generated models.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the six parameters without defaults is missing, while AppointmentType
 * and DurationInMilliseconds become null when absent.
 */
@Serializable
data class ComponentsHSResultsMonaural5TonesLevels010(
    @SerialName("HearingQuestions") val hearingQuestions: ComponentsHSHearingQuestions010,
    @SerialName("ListeningSituations") val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements") val measurements: ComponentsHSMeasurements010,
    @SerialName("Results") val results: Results1,
    @SerialName("SchemaVersion") val schemaVersion: String,
    @SerialName("TestResultDisplayed") val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType") val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds") val durationInMilliseconds: Int? = null,
)

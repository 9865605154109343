/*
 * Maps a JSON object with PascalCase keys to a Kotlin data class through kotlinx.serialization,
 * grouping six nested component and version fields plus two optional values.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first six properties have no defaults, so decoding fails when any of their keys is missing;
 * AppointmentType and DurationInMilliseconds fall back to null when absent.
 */
@Serializable
public data class ComponentsHSResultsBinaural3TonesLevels010(
    @SerialName("HearingQuestions")
    public val hearingQuestions: ComponentsHSHearingQuestions010,
    @SerialName("ListeningSituations")
    public val listeningSituations: ComponentsHSListeningSituations010,
    @SerialName("Measurements")
    public val measurements: ComponentsHSMeasurements010,
    @SerialName("Results")
    public val results: Results4,
    @SerialName("SchemaVersion")
    public val schemaVersion: String,
    @SerialName("TestResultDisplayed")
    public val testResultDisplayed: ComponentsHSTestResultDisplayed010,
    @SerialName("AppointmentType")
    public val appointmentType: String? = null,
    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)

package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * # Motion Sensor Hearing
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010MotionSensorHearing (

    @SerialName(value = "FeatureStrength")
    val featureStrength: ComponentsFswFeatureStrength010? = null

)

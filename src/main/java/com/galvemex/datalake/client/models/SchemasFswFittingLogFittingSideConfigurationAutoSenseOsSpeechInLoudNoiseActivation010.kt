/*
 * Maps one serialized record to a Kotlin object with kotlinx.serialization, keyed by a fitting log
 * UUID and a side, with a feature availability value, a fixed schema identifier and two optional
 * fields.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable


/**
 * Fields without defaults must appear in the input, while a missing dispatcher or activation
 * decodes as null; the two contextual fields need serializers registered in the serializers
 * module, or encoding and decoding fail.
 */
@Serializable

data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010 (

    @Contextual
    @SerialName(value = "FittingLogId") val fittingLogId: java.util.UUID,

    @Contextual
    @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId") val schemaId: SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "SpeechInLoudNoiseActivation") val speechInLoudNoiseActivation: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation010SpeechInLoudNoiseActivation? = null

)
{

    /**
     * Values: fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashSpeechInLoudNoiseActivationSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String){
        /**
         * As the only constant, it makes any other SchemaId string fail to decode; the SerialName
         * sets the wire form, and value holds the same text for code use.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashSpeechInLoudNoiseActivationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.1.0");
    }

}

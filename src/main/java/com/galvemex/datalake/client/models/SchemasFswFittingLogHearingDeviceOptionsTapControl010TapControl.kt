/*
 * Models a serializable record of three tap-control action settings and a sensitivity string, each
 * mapped to a JSON key by its SerialName and left null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, an empty JSON object decodes to an instance whose four
 * fields are all null.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsTapControl010TapControl(

    @SerialName("AcceptEndCall")
    val acceptEndCall: ComponentsFswTapControlEnabled010? = null,

    @SerialName("PauseResumeStreaming")
    val pauseResumeStreaming: ComponentsFswTapControlEnabled010? = null,

    @SerialName("StartStopVoiceAssisstant")
    val startStopVoiceAssisstant: ComponentsFswTapControlEnabled010? = null,

    @SerialName("Sensitivity")
    val sensitivity: String? = null

)

package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ButtonControl
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsButtonControl010ButtonControl(
    @SerialName(value = "ProgramChangeEnabled")
    val programChangeEnabled: Boolean? = null,

    @SerialName(value = "ProgramChangeEnabledDefault")
    val programChangeEnabledDefault: Boolean? = null,

    @SerialName(value = "ProgramChangeHdControlType")
    val programChangeHdControlType: String? = null,

    @SerialName(value = "AcceptEndCallEnabled")
    val acceptEndCallEnabled: Boolean? = null,

    @SerialName(value = "AcceptEndCallEnabledDefault")
    val acceptEndCallEnabledDefault: Boolean? = null,

    @SerialName(value = "MuteUnmuteMicEnabled")
    val muteUnmuteMicEnabled: Boolean? = null,

    @SerialName(value = "MuteUnmuteMicEnabledDefault")
    val muteUnmuteMicEnabledDefault: Boolean? = null
)

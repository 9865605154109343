/*
 * Serializable record of a hearing device's volume control options in a fitting log, tied to one
 * fitting log and side. The fitting log id and side use contextual serializers, so the Json
 * instance's SerializersModule must supply them. The dispatcher and volume control fields may be
 * omitted and then decode as null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting log entry for the volume control options of a hearing device.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsVolumeControl010 (

    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId : UUID,


    @SerialName("Side")
    @Contextual
    val side : ComponentsHearingDeviceSide010,


    @SerialName("FeatureAvailableEnabled")
    val featureAvailableEnabled : ComponentsFswFeatureAvailableEnabled010,


    @SerialName("SchemaId")
    val schemaId : SchemaId,


    @SerialName("Dispatcher")
    val dispatcher : ComponentsDispatcher010? = null,


    @SerialName("VolumeControl")
    val volumeControl : SchemasFswFittingLogHearingDeviceOptionsVolumeControl010VolumeControl? = null


) {

    /**
    * Values: fswSlashFittingLogSlashHearingDeviceOptionsSlashVolumeControlSlash0Period1Period0
    */

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so decoding accepts just this exact schema string and fails
         * on any other.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0") fswSlashFittingLogSlashHearingDeviceOptionsSlashVolumeControlSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0");
    }

}

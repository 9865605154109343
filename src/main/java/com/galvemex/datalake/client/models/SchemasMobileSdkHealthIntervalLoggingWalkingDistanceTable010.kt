/*
 * Maps one JSON record to Kotlin through kotlinx.serialization, with each property bound to the
 * capitalized key named in its SerialName. The record carries a UUID, a capture, a list of
 * walking-distance items, a fixed schema id and an optional dispatcher.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding the UUID needs a serializer registered for UUID in the Json module. A missing
 * Dispatcher key decodes as null.
 */
@Serializable

data class SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010 (

    @SerialName(value = "HearingDeviceContextId") 
    @Contextual 
    val hearingDeviceContextId: UUID,

    @SerialName(value = "Capture") 
    val capture: ComponentsMobileSdkHealthCapture010,

    @SerialName(value = "IntervalLoggingWalkingDistanceTable") 
    val intervalLoggingWalkingDistanceTable: List<IntervalLoggingWalkingDistanceItem>,

    @SerialName(value = "SchemaId") 
    val schemaId: SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010.SchemaId,

    @SerialName(value = "Dispatcher") 
    val dispatcher: ComponentsDispatcher010? = null

) {

    /**
    * Values: mobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0
    */
    @Serializable
    
    enum class SchemaId (val value: kotlin.String){

        /**
         * This is the only accepted SchemaId text, so input with any other version fails to
         * decode.
         */
        @SerialName(value = "MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0")
        mobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingWalkingDistanceTable/0.1.0");
    }}

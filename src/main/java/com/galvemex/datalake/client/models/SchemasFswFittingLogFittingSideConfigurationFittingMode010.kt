package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  This event is used to store information about the fitting mode of a hearing
 * device.
 *
 * @param fittingLogId   The identifier shared by all fitting related events.
 * @param side   The side (left/right) of the hearing device.
 * @param schemaId   The schema ID of the event.
 * @param fittingMode   The fitting mode specified as identifier.
 * @param fittingModeDefault   The name of the default mode at the time of
 * fitting.
 */

@Serializable

public data class SchemasFswFittingLogFittingSideConfigurationFittingMode010 (

    /** The identifier shared by all fitting related events. */
    @Contextual
    @SerialName(value = "FittingLogId")
    public val fittingLogId: UUID,

    /** The side (left/right) of the hearing device. */
    @Contextual
    @SerialName(value = "Side")
    public val side: ComponentsHearingDeviceSide010,

    /** The schema ID of the event. */
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,

    /** The fitting mode specified as identifier. */
    @SerialName(value = "FittingMode")
    public val fittingMode: String? = null,

    /** The name of the default mode at the time of fitting. */
    @SerialName(value = "FittingModeDefault")
    public val fittingModeDefault: String? = null,

) {

    /**
     * The schema ID of the event.
     *
     * Values: fswSlashFittingLogSlashFittingSideConfigurationSlashFittingModeSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * The serialized form comes from SerialName, not from the value property, so the two
         * strings must be changed together. With a single entry, this string is the only SchemaId
         * the event can carry, and with default Json settings decoding fails on any other
         * SchemaId, including other versions of the same schema path.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationSlashFittingModeSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0");
    }

}

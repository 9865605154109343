package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event describing details of an exception that occurred in the Fsw software.
 *
 * @param applicationRunId Id of the corresponding [ApplicationRun].
 * @param timestamp The point in time when this event was created.
 * @param type The exception type.
 * @param fullExceptionString The exception as string in the following format: <br/> - exception type <br/> - exception message <br/> - stack trace <br/> - inner exception<br/> - inner exception stack trace. <br/><br/> If the exception string is too long, the <paramref name="StackTrace"/> property may be stripped. If this is still not enough, the <paramref name="Message"/> may be stripped in addition. <br/><br/> Inner exception stack traces and messages are only included if at least one "Inner Exception" information fits in the string. Otherwise, only information about the first inner exception is included if at least one inner exception contains all information.
 * @param stackTrace The stack trace corresponding to the [Type] property. <br/><br/> The stack trace may be stripped for storing if it is too long to be saved within the <paramref name="FullExceptionString"/> parameter.
 * @param message The exception message corresponding to the [Type] property. <br/><br/> May be stripped for storing if the <paramref name="FullExceptionString"/> parameter is full.
 * @param dispatcher The dispatcher on which the exception has occurred. Null if the exception was not thrown while the dispatcher was running.
 * @param fittingLogContext The fitting log context describing the state of Noah at the time of the exception. Null if the exception was not thrown while the fitting log was active.
 */
@Serializable
data class SchemasFswFswExceptionLog010(
    @Contextual @SerialName(value = "ApplicationRunId")
    val applicationRunId: java.util.UUID,
    @SerialName(value = "ApplicationEnvironment")
    val applicationEnvironment: ComponentsFswApplicationEnvironment010,
    @SerialName(value = "SystemInfo")
    val systemInfo: ComponentsFswSystemInfo010,
    @Contextual @SerialName(value = "Timestamp")
    val timestamp: java.time.OffsetDateTime,
    @SerialName(value = "Type")
    val type: String,
    @SerialName(value = "FullExceptionString")
    val fullExceptionString: String,
    @SerialName(value = "StackTrace")
    val stackTrace: String,
    @SerialName(value = "Message")
    val message: String,
    @Contextual @SerialName(value = "MemoryUsedMb")
    val memoryUsedMb: BigDecimal,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {

    /**
     * The constant name spells the schema id out with Slash and Period words, so it does not
     * follow the usual enum naming style that this suppression would otherwise flag.
     */
    @Suppress("ENUM_VALUE_NAMES")
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * SerialName makes JSON carry the literal schema id, not the constant name, and value
         * repeats it for code that needs the string, so the two must stay identical. This is the
         * only constant, so decoding a payload with any other SchemaId fails. Because schemaId has
         * no default, every event must be built with this constant.
         */
        @SerialName(value = "Fsw/FswExceptionLog/0.1.0") fswSlashFswExceptionLogSlash0Period1Period0("Fsw/FswExceptionLog/0.1.0");
    }

}

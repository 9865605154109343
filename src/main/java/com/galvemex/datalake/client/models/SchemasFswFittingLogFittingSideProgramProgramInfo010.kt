/*
 * Holds one serializable record that ties a fitting log and a hearing-device side to a fitting
 * program instance, tagged with a fixed schema id. kotlinx.serialization maps each property to the
 * PascalCase key in its SerialName. The three nullable fields default to null, so input may omit
 * them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideProgramProgramInfo010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,

    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "IsInAutomat")
    public val isInAutomat: Boolean? = null,

    @SerialName(value = "DisplayProgramName")
    public val displayProgramName: String? = null,
) {
    /**
     * Compares all seven properties in declaration order, stopping at the first mismatch.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchemasFswFittingLogFittingSideProgramProgramInfo010) return false
        if (fittingLogId != other.fittingLogId) return false
        if (side != other.side) return false
        if (fittingProgramInstance != other.fittingProgramInstance) return false
        if (schemaId != other.schemaId) return false
        if (dispatcher != other.dispatcher) return false
        if (isInAutomat != other.isInAutomat) return false
        if (displayProgramName != other.displayProgramName) return false

        return true
    }

    /**
     * Folds each property's hash as h*31+next, starting from 0; a null optional contributes 0
     * through Kotlin's nullable hashCode.
     */
    public override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 +
            fittingLogId.hashCode()
        _hashCode = _hashCode * 31 +
            side.hashCode()
        _hashCode = _hashCode * 31 +
            fittingProgramInstance.hashCode()
        _hashCode = _hashCode * 31 +
            schemaId.hashCode()
        _hashCode = _hashCode * 31 +
            dispatcher.hashCode()
        _hashCode = _hashCode * 31 +
            isInAutomat.hashCode()
        _hashCode = _hashCode * 31 +
            displayProgramName.hashCode()
        return _hashCode
    }


    /**
     * With a single constant, deserialization fails for any SchemaId string other than this one.
     */
    @Serializable
    public enum class SchemaId(
        public val value: String,
    ) {
        @SerialName(value = "Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
        fswSlashFittingLogSlashFittingSideProgramSlashProgramInfoSlash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0"),
    }
}

/*
 * Models one state record as an immutable kotlinx.serialization class, with @SerialName mapping
 * each PascalCase key in the input to a camelCase property. Decoding fills each property from its
 * matching key. The nested types it references must also be serializable for the generated
 * serializer to build. @JvmField exposes the values to Java callers as plain fields without
 * getters.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a null default (the mapping and averaged proportion state fields) may be absent
 * from the input and then decode as null. Every other property has no default, so a missing key
 * makes decoding fail. capturedOn stays a raw String and is not parsed here.
 */
@Serializable
internal class HiState(
    @JvmField
    @SerialName("ActiveScenarioContext")
    val activeScenarioContext: ActiveScenarioContext,
    @JvmField
    @SerialName("AutomatClassToSituationMapping")
    val automatClassToSituationMapping: List<ClassifierClassToSituationMapping>? = null,
    @JvmField
    @SerialName("Automates")
    val automates: List<Automat>,
    @JvmField
    @SerialName("AutomatProportionStates")
    val automatProportionStates: List<SituationProportionState>,
    @JvmField
    @SerialName("CapturedOn")
    val capturedOn: String,
    @JvmField
    @SerialName("ConversationalClassifierAverageProportionState")
    val conversationalClassifierAverageProportionState: ClassifierProportionState? = null,
    @JvmField
    @SerialName("ConversationalClassifierRemappedAverageProportionState")
    val conversationalClassifierRemappedAverageProportionState: ClassifierProportionState? =
        null,
    @JvmField
    @SerialName("DynamicToggleSequence")
    val dynamicToggleSequence: ToggleSequence,
    @JvmField
    @SerialName("GhostAutomatClassToProgramTypeMapping")
    val ghostAutomatClassToProgramTypeMapping: ClassifierClassToProgramTypeMapping? = null,
    @JvmField
    @SerialName("HdScenarioContextTable")
    val hdScenarioContextTable: List<ForeignKey>,
    @JvmField
    @SerialName("HdSituationClusterTable")
    val hdSituationClusterTable: List<ForeignKey>,
    @JvmField
    @SerialName("HdSituationTable")
    val hdSituationTable: List<HDSituation>,
    @JvmField
    @SerialName("HiIdentification")
    val hiIdentification: HiIdentification,
    @JvmField
    @SerialName("ProgramInstanceKeyTable")
    val programInstanceKeyTable: List<ProgramInstanceKey>,
    @JvmField
    @SerialName("StaticToggleSequence")
    val staticToggleSequence: ToggleSequence,
)

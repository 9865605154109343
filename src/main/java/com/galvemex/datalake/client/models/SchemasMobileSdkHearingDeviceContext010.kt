/*
 * Holds one hearing device's context as a kotlinx.serialization record, with each property mapped
 * to a PascalCase JSON key by @SerialName. Nested enums limit the categorical fields to fixed wire
 * strings. Each enum constant repeats its wire string as a `value` property, but the serializer
 * reads only @SerialName. The UUID field is @Contextual, so the Json instance must have a
 * java.util.UUID serializer registered in its serializers module, or encoding and decoding fail.
 * The dispatcher is the only optional property.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except dispatcher lacks a default, so decoding input without one of those keys
 * throws a MissingFieldException. An unlisted enum string throws a SerializationException. Under
 * Json's default encodeDefaults=false, a null dispatcher is left out of the output.
 */
@Serializable
data class SchemasMobileSdkHearingDeviceContext010(
    /**
    * Identifier of the hearing device context.
    */
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: java.util.UUID,
    /**
     * Serial number of the hearing device.
    */
     @SerialName(value = "SerialNumber")
     val serialNumber: kotlin.String,
     /**
     * Binaural group identifier.
    */
     @SerialName(value = "BinauralGroupId")
     val binauralGroupId: kotlin.Long,
     @SerialName(value = "Side")
     val side: Side,
     @SerialName(value = "HearingSystemType")
     val hearingSystemType: HearingSystemType,
     @SerialName(value = "DeviceFittingType")
     val deviceFittingType: DeviceFittingType,
     /**
     * HearingInstrument Type.
    */
     @SerialName(value = "HiType")
     val hiType: kotlin.String,
     /**
     * Firmware version of HearingInstrument.
    */
     @SerialName(value = "FirmwareVersion")
     val firmwareVersion: kotlin.String,
     @SerialName(value = "HiDistributor")
     val hiDistributor: HiDistributor,
     @SerialName(value = "HiPrivateLabel")
     val hiPrivateLabel: HiPrivateLabel,
     @SerialName(value = "SchemaId")
     val schemaId: SchemaId,
     @SerialName(value = "Dispatcher")
     val dispatcher: ComponentsDispatcher010? = null
) {

    /**
    * Side of the hearing device
    *
    * Values: left,right
    */
    @Serializable
    enum class Side(val value: kotlin.String) {
        @SerialName(value = "Left") left("Left"),
        @SerialName(value = "Right") right("Right"),
    }
    /**
    * Binaural, Monaural, Bimodal
    *
    * Values: monaural,binaural,bimodal
    */
    @Serializable
    enum class HearingSystemType(val value: kotlin.String) {
        /**
         * By default, Json matches enum strings case-sensitively, so "binaural" in input fails to
         * decode, while "Binaural" maps to this constant.
         */
        @SerialName(value = "Monaural") monaural("Monaural"),
        @SerialName(value = "Binaural") binaural("Binaural"),
        @SerialName(value = "Bimodal") bimodal("Bimodal"),
    }
    /**
    * DeviceFittingType
    *
    * Values: unknown,default,customer,locked
    */
    @Serializable
    enum class DeviceFittingType(val value: kotlin.String) {
        /**
         * Unknown and Default are separate constants with separate wire strings, so a missing
         * fitting type cannot stand in for either one. The field is required, so the sender must
         * pick one.
         */
        @SerialName(value = "Unknown") unknown("Unknown"),
        @SerialName(value = "Default") default("Default"),
        @SerialName(value = "Customer") customer("Customer"),
        @SerialName(value = "Locked") locked("Locked"),
    }
    /**
    * indicates the HearingInstrument distributors
    *
    * Values: none,phonak,unitron,kind,lapperre,nHS,quebec,specSaver,via,lapperreBrand,unitronGenericPL,costco,argosyBrand,istok,balance,vA,audioNova,advancedBionics,amplifon,uHCH,unknown
    */
    @Serializable
    enum class HiDistributor(val value: kotlin.String) {
        /**
         * None and Unknown are distinct values here. A payload must send one of them explicitly,
         * because this field has no default.
         */
        @SerialName(value = "None") none("None"),
        @SerialName(value = "Phonak") phonak("Phonak"),
        @SerialName(value = "Unitron") unitron("Unitron"),
        @SerialName(value = "Kind") kind("Kind"),
        @SerialName(value = "Lapperre") lapperre("Lapperre"),
        /**
         * The HiPrivateLabel enum has a constant with the same name, but the two are separate
         * types, so values cannot be passed between the two fields without mapping.
         */
        @SerialName(value = "NHS") nHS("NHS"),
        @SerialName(value = "Quebec") quebec("Quebec"),
        @SerialName(value = "SpecSaver") specSaver("SpecSaver"),
        @SerialName(value = "Via") via("Via"),
        @SerialName(value = "LapperreBrand") lapperreBrand("LapperreBrand"),
        @SerialName(value = "UnitronGenericPL") unitronGenericPL("UnitronGenericPL"),
        @SerialName(value = "Costco") costco("Costco"),
        @SerialName(value = "ArgosyBrand") argosyBrand("ArgosyBrand"),
        @SerialName(value = "Istok") istok("Istok"),
        @SerialName(value = "Balance") balance("Balance"),
        @SerialName(value = "VA") vA("VA"),
        @SerialName(value = "AudioNova") audioNova("AudioNova"),
        @SerialName(value = "AdvancedBionics") advancedBionics("AdvancedBionics"),
        @SerialName(value = "Amplifon") amplifon("Amplifon"),
        @SerialName(value = "UHCH") uHCH("UHCH"),
        @SerialName(value = "Unknown") unknown("Unknown"),
    }
    /**
    * HI private label identifier
    *
    * Values: no,nHS,lapperre,specSaver,unitronGenericPL,costco,argosy,istok,balance,selectic,novaSense,amplifon,costcoKirkland,relate,miracleEar,unknown
    */
    @Serializable
    enum class HiPrivateLabel(val value: kotlin.String) {
        /**
         * This enum's empty case is "No", while HiDistributor's is "None", so the two fields do
         * not share a wire string for it.
         */
        @SerialName(value = "No") no("No"),
        @SerialName(value = "NHS") nHS("NHS"),
        @SerialName(value = "Lapperre") lapperre("Lapperre"),
        @SerialName(value = "SpecSaver") specSaver("SpecSaver"),
        @SerialName(value = "UnitronGenericPL") unitronGenericPL("UnitronGenericPL"),
        @SerialName(value = "Costco") costco("Costco"),
        @SerialName(value = "Argosy") argosy("Argosy"),
        @SerialName(value = "Istok") istok("Istok"),
        @SerialName(value = "Balance") balance("Balance"),
        @SerialName(value = "Selectic") selectic("Selectic"),
        @SerialName(value = "NovaSense") novaSense("NovaSense"),
        @SerialName(value = "Amplifon") amplifon("Amplifon"),
        @SerialName(value = "CostcoKirkland") costcoKirkland("CostcoKirkland"),
        @SerialName(value = "Relate") relate("Relate"),
        @SerialName(value = "MiracleEar") miracleEar("MiracleEar"),
        /**
         * Adding a constant lets this class read the new string, but any receiver whose enum lacks
         * it will reject payloads that carry it.
         */
        @SerialName(value = "Unknown") unknown("Unknown"),
    }
    /**
    * Defines the event schema to which data object is conform.
    *
    * Values: mobileSdkSlashHearingDeviceContextSlash0Period1Period0
    */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * With a single constant, the enum acts as a fixed tag: decoding succeeds only when
         * SchemaId holds exactly this string, so payloads of any other schema version are
         * rejected.
         */
        @SerialName(value = "MobileSdk/HearingDeviceContext/0.1.0") mobileSdkSlashHearingDeviceContextSlash0Period1Period0("MobileSdk/HearingDeviceContext/0.1.0"),
    }
}

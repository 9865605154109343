/*
 * Turns a PairedDevice into the generated schema model for a hearing device context record, and
 * serialises that record into a JSON payload. hearingDeviceContext copies identifiers and product
 * data directly. It hands each enum field to one of the mapping functions below. toPayload then
 * encodes the finished model with HearingDeviceContextJsonFormatter. Each mapping is a stateless
 * one-to-one when over an SDK enum, with no fallback branch.
 */
package com.galvemex.mobilesdk.services.common.internal.hearingdevicecontext

import com.galvemex.datalake.client.models.SchemasMobileSdkHearingDeviceContext010
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import kotlinx.serialization.encodeToString

/**
 * Stands in for a missing binaural group id. hearingDeviceContext converts it to UInt before
 * widening it, so the stored value is 4294967295, not -1.
 */
private const val DEFAULT_BINAURAL_GROUP_ID_MONAURAL_DEVICES = -1

/**
 * The group id is widened from UInt to Long, so every value from 0 to 4294967295 keeps its number.
 * Hardware type and firmware version both come from productId, with the firmware version stored in
 * its string form. schemaId is fixed to the single constant named after this model.
 */
internal fun PairedDevice.hearingDeviceContext(): SchemasMobileSdkHearingDeviceContext010 =
    SchemasMobileSdkHearingDeviceContext010(
        hearingDeviceContextId = contextId.value,
        serialNumber = serialNumber,
        binauralGroupId = (binauralGroupId ?: DEFAULT_BINAURAL_GROUP_ID_MONAURAL_DEVICES.toUInt())
            .toLong(),
        side = side.toHearingDeviceContextSide(),
        hearingSystemType = hearingSystemType.toHearingDeviceContextHearingSystemType(),
        deviceFittingType = fittingType.toHearingDeviceContextDeviceFittingType(),
        hiType = productId.hardwareType,
        firmwareVersion = productId.firmwareVersion.toString(),
        hiDistributor = distributor.toHearingDeviceContextHiDistributor(),
        hiPrivateLabel = privateLabel.toHearingDeviceContextHiPrivateLabel(),
        schemaId = SchemasMobileSdkHearingDeviceContext010.SchemaId.mobileSdkSlashHearingDeviceContextSlash0Period1Period0
    )

/**
 * This when over an enum has no else, so adding a FittingType constant fails to compile until it
 * is mapped here; the same holds for every mapping below.
 */
internal fun FittingType.toHearingDeviceContextDeviceFittingType(): SchemasMobileSdkHearingDeviceContext010.DeviceFittingType =
    when (this) {
        FittingType.CUSTOMER -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.customer
        FittingType.DEFAULT -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.default
        FittingType.LOCKED -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.locked
        FittingType.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.DeviceFittingType.unknown
    }

/**
 * Each of the three system types maps to its same-named schema constant.
 */
internal fun HearingSystemType.toHearingDeviceContextHearingSystemType(): SchemasMobileSdkHearingDeviceContext010.HearingSystemType =
    when (this) {
        HearingSystemType.BIMODAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.bimodal
        HearingSystemType.BINAURAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.binaural
        HearingSystemType.MONAURAL -> SchemasMobileSdkHearingDeviceContext010.HearingSystemType.monaural
    }

/**
 * Constants map by name into the schema's camel-case form, so all-caps abbreviations such as NHS,
 * VA and UHCH become nHS, vA and uHCH. A renamed schema constant must be updated here by hand.
 */
internal fun Distributor.toHearingDeviceContextHiDistributor(): SchemasMobileSdkHearingDeviceContext010.HiDistributor =
    when (this) {
        Distributor.ADVANCED_BIONICS -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.advancedBionics
        Distributor.NONE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.none
        Distributor.PHONAK -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.phonak
        Distributor.UNITRON -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.unitron
        Distributor.KIND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.kind
        Distributor.LAPPERRE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.lapperre
        Distributor.NHS -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.nHS
        Distributor.QUEBEC -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.quebec
        Distributor.SPEC_SAVER -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.specSaver
        Distributor.VIA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.via
        Distributor.LAPPERRE_BRAND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.lapperreBrand
        Distributor.UNITRON_GENERIC_PL -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.unitronGenericPL
        Distributor.COSTCO -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.costco
        Distributor.ARGOSY_BRAND -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.argosyBrand
        Distributor.ISTOK -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.istok
        Distributor.BALANCE -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.balance
        Distributor.VA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.vA
        Distributor.AUDIO_NOVA -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.audioNova
        Distributor.AMPLIFON -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.amplifon
        Distributor.UHCH -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.uHCH
        Distributor.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.HiDistributor.unknown
    }

/**
 * NO maps to the schema's no constant and UNKNOWN to unknown, so every label yields a non-null
 * value.
 */
internal fun PrivateLabel.toHearingDeviceContextHiPrivateLabel(): SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel =
    when (this) {
        PrivateLabel.AMPLIFON -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.amplifon
        PrivateLabel.NO -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.no
        PrivateLabel.NHS -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.nHS
        PrivateLabel.LAPPERRE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.lapperre
        PrivateLabel.SPEC_SAVER -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.specSaver
        PrivateLabel.UNITRON_GENERIC_PL -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.unitronGenericPL
        PrivateLabel.COSTCO -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.costco
        PrivateLabel.ARGOSY -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.argosy
        PrivateLabel.ISTOK -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.istok
        PrivateLabel.BALANCE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.balance
        PrivateLabel.SELECTIC -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.selectic
        PrivateLabel.NOVA_SENSE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.novaSense
        PrivateLabel.COSTCO_KIRKLAND -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.costcoKirkland
        PrivateLabel.MIRACLE_EAR -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.miracleEar
        PrivateLabel.RELATE -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.relate
        PrivateLabel.UNKNOWN -> SchemasMobileSdkHearingDeviceContext010.HiPrivateLabel.unknown
    }

/**
 * Only left and right exist, so every device side produces one of the two schema sides.
 */
internal fun Side.toHearingDeviceContextSide(): SchemasMobileSdkHearingDeviceContext010.Side =
    when (this) {
        Side.LEFT -> SchemasMobileSdkHearingDeviceContext010.Side.left
        Side.RIGHT -> SchemasMobileSdkHearingDeviceContext010.Side.right
    }

/**
 * Wraps the record in a one-element list under its schema id string, giving JSON shaped like
 * {schemaId: [record]}. Field naming and null handling follow HearingDeviceContextJsonFormatter.
 */
internal fun SchemasMobileSdkHearingDeviceContext010.toPayload(): String =
    HearingDeviceContextJsonFormatter.encodeToString(mapOf(schemaId.value to listOf(this)))

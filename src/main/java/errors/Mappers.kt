/*
 * Converts enum values, ranges and errors between the galvemex mobile SDK types and the mpj domain
 * and API types, with one internal extension function per type. Each enum mapper is a `when`
 * expression over every constant of its source type, so each source constant yields exactly one
 * target constant and no input is dropped. Most mappers go from the galvemex type to the mpj type,
 * but the day-of-week mapper runs the other way, turning an mpj day into a galvemex day. The range
 * mapper substitutes a fixed range for a missing input, and the error mapper sorts SDK errors into
 * one device-specific case or a general one. The functions hold no state and can be called in any
 * order.
 */
package errors

import mpj.domain.msdk.services.common.CrosIdentification
import mpj.msdk.api.common.DeviceFeatureState
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.Distributor
import mpj.domain.msdk.services.common.FittingType
import mpj.domain.msdk.services.common.HearingSystemType
import mpj.domain.msdk.services.common.MainBrand
import mpj.domain.msdk.services.common.PrivateLabel
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.common.Side
import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.DayOfWeek
import devices.Describable
import devices.DeviceError
import mpj.msdk.impl.internal.ValueRange

/**
 * Unlike the other mappers in this file, this one converts from the mpj domain type to the
 * galvemex type; for example, mpj SATURDAY becomes galvemex SATURDAY. The `when` has no else
 * branch, so adding a constant to the mpj enum stops this from compiling until a matching branch
 * is added.
 */
internal fun mpj.domain.msdk.services.common.DayOfWeek.mapDayOfWeek(): DayOfWeek = when (this) {
    mpj.domain.msdk.services.common.DayOfWeek.MONDAY -> DayOfWeek.MONDAY
    mpj.domain.msdk.services.common.DayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
    mpj.domain.msdk.services.common.DayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
    mpj.domain.msdk.services.common.DayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
    mpj.domain.msdk.services.common.DayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
    mpj.domain.msdk.services.common.DayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
    mpj.domain.msdk.services.common.DayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
}

/**
 * Maps each galvemex CROS identification to the mpj constant of the same name. Because this `when`
 * is an expression without else, the compiler requires every source constant to be covered, so a
 * new upstream constant must get a branch here before the build passes.
 */
internal fun com.galvemex.mobilesdk.services.common.CrosIdentification.mapCrosIdentification() : CrosIdentification {
    return when (this) {
        com.galvemex.mobilesdk.services.common.CrosIdentification.NO_CROS -> CrosIdentification.NO_CROS
        com.galvemex.mobilesdk.services.common.CrosIdentification.CROS_RX -> CrosIdentification.CROS_RX
        com.galvemex.mobilesdk.services.common.CrosIdentification.CROS_TX -> CrosIdentification.CROS_TX
    }
}

/**
 * The result type comes from the mpj API package, not the domain package that the neighbouring
 * mappers return.
 */
internal fun com.galvemex.mobilesdk.services.common.DeviceFeatureState.mapDeviceFeatureState(): DeviceFeatureState {
    return when (this) {
        com.galvemex.mobilesdk.services.common.DeviceFeatureState.NOT_SUPPORTED -> DeviceFeatureState.NOT_SUPPORTED
        com.galvemex.mobilesdk.services.common.DeviceFeatureState.SUPPORTED -> DeviceFeatureState.SUPPORTED
    }
}

/**
 * Copies the device lifecycle state one to one; for example, galvemex STARTING gives mpj STARTING,
 * and all four states keep their names on both sides.
 */
internal fun com.galvemex.mobilesdk.services.common.DeviceState.mapDeviceState(): DeviceState {
    return when (this) {
        com.galvemex.mobilesdk.services.common.DeviceState.STOPPED -> DeviceState.STOPPED
        com.galvemex.mobilesdk.services.common.DeviceState.STARTING -> DeviceState.STARTING
        com.galvemex.mobilesdk.services.common.DeviceState.RUNNING -> DeviceState.RUNNING
        com.galvemex.mobilesdk.services.common.DeviceState.STOPPING -> DeviceState.STOPPING
    }
}

/**
 * Every galvemex distributor, including UNKNOWN, maps to a non-null mpj distributor. UNKNOWN stays
 * UNKNOWN rather than falling back to NONE.
 */
internal fun com.galvemex.mobilesdk.services.common.Distributor.mapDistributor(): Distributor {
    return when (this) {
        com.galvemex.mobilesdk.services.common.Distributor.NONE -> Distributor.NONE
        com.galvemex.mobilesdk.services.common.Distributor.PHONAK -> Distributor.PHONAK
        com.galvemex.mobilesdk.services.common.Distributor.UNITRON -> Distributor.UNITRON
        com.galvemex.mobilesdk.services.common.Distributor.KIND -> Distributor.KIND
        com.galvemex.mobilesdk.services.common.Distributor.LAPPERRE -> Distributor.LAPPERRE
        com.galvemex.mobilesdk.services.common.Distributor.NHS -> Distributor.NHS
        com.galvemex.mobilesdk.services.common.Distributor.QUEBEC -> Distributor.QUEBEC
        com.galvemex.mobilesdk.services.common.Distributor.SPEC_SAVER -> Distributor.SPEC_SAVER
        com.galvemex.mobilesdk.services.common.Distributor.VIA -> Distributor.VIA
        com.galvemex.mobilesdk.services.common.Distributor.LAPPERRE_BRAND -> Distributor.LAPPERRE_BRAND
        com.galvemex.mobilesdk.services.common.Distributor.UNITRON_GENERIC_PL -> Distributor.UNITRON_GENERIC_PL
        com.galvemex.mobilesdk.services.common.Distributor.COSTCO -> Distributor.COSTCO
        com.galvemex.mobilesdk.services.common.Distributor.ARGOSY_BRAND -> Distributor.ARGOSY_BRAND
        com.galvemex.mobilesdk.services.common.Distributor.ISTOK -> Distributor.ISTOK
        com.galvemex.mobilesdk.services.common.Distributor.BALANCE -> Distributor.BALANCE
        com.galvemex.mobilesdk.services.common.Distributor.VA -> Distributor.VA
        com.galvemex.mobilesdk.services.common.Distributor.AUDIO_NOVA -> Distributor.AUDIO_NOVA
        com.galvemex.mobilesdk.services.common.Distributor.ADVANCED_BIONICS -> Distributor.ADVANCED_BIONICS
        com.galvemex.mobilesdk.services.common.Distributor.AMPLIFON -> Distributor.AMPLIFON
        com.galvemex.mobilesdk.services.common.Distributor.UHCH -> Distributor.UNCH
        com.galvemex.mobilesdk.services.common.Distributor.UNKNOWN -> Distributor.UNKNOWN
    }
}

/**
 * UNKNOWN and DEFAULT are separate constants on both sides, so an unknown fitting is not folded
 * into the default one.
 */
internal fun com.galvemex.mobilesdk.services.common.FittingType.mapFittingType(): FittingType {
    return when (this) {
        com.galvemex.mobilesdk.services.common.FittingType.UNKNOWN -> FittingType.UNKNOWN
        com.galvemex.mobilesdk.services.common.FittingType.DEFAULT -> FittingType.DEFAULT
        com.galvemex.mobilesdk.services.common.FittingType.CUSTOMER -> FittingType.CUSTOMER
        com.galvemex.mobilesdk.services.common.FittingType.LOCKED -> FittingType.LOCKED
    }
}

/**
 * Maps by name over the three constants MONAURAL, BINAURAL and BIMODAL.
 */
internal fun com.galvemex.mobilesdk.services.common.HearingSystemType.mapHearingSystemType(): HearingSystemType {
    return when (this) {
        com.galvemex.mobilesdk.services.common.HearingSystemType.MONAURAL -> HearingSystemType.MONAURAL
        com.galvemex.mobilesdk.services.common.HearingSystemType.BINAURAL -> HearingSystemType.BINAURAL
        com.galvemex.mobilesdk.services.common.HearingSystemType.BIMODAL -> HearingSystemType.BIMODAL
    }
}

/**
 * Keeps UNDEFINED and UNKNOWN apart by passing each through to its own mpj constant.
 */
internal fun com.galvemex.mobilesdk.services.common.MainBrand.mapMainBrand(): MainBrand {
    return when (this) {
        com.galvemex.mobilesdk.services.common.MainBrand.UNDEFINED -> MainBrand.UNDEFINED
        com.galvemex.mobilesdk.services.common.MainBrand.PHONAK -> MainBrand.PHONAK
        com.galvemex.mobilesdk.services.common.MainBrand.UNITRON -> MainBrand.UNITRON
        com.galvemex.mobilesdk.services.common.MainBrand.ADVANCED_BIONICS -> MainBrand.ADVANCED_BIONICS
        com.galvemex.mobilesdk.services.common.MainBrand.HANSATON -> MainBrand.HANSATON
        com.galvemex.mobilesdk.services.common.MainBrand.VISTA -> MainBrand.VISTA
        com.galvemex.mobilesdk.services.common.MainBrand.SENNHEISER -> MainBrand.SENNHEISER
        com.galvemex.mobilesdk.services.common.MainBrand.UNKNOWN -> MainBrand.UNKNOWN
    }
}

/**
 * Maps by name. NO is an ordinary constant and maps to mpj NO, while UNKNOWN maps separately to
 * mpj UNKNOWN.
 */
internal fun com.galvemex.mobilesdk.services.common.PrivateLabel.mapPrivateLabel(): PrivateLabel {
    return when (this) {
        com.galvemex.mobilesdk.services.common.PrivateLabel.NO -> PrivateLabel.NO
        com.galvemex.mobilesdk.services.common.PrivateLabel.NHS -> PrivateLabel.NHS
        com.galvemex.mobilesdk.services.common.PrivateLabel.LAPPERRE -> PrivateLabel.LAPPERRE
        com.galvemex.mobilesdk.services.common.PrivateLabel.SPEC_SAVER -> PrivateLabel.SPEC_SAVER
        com.galvemex.mobilesdk.services.common.PrivateLabel.UNITRON_GENERIC_PL -> PrivateLabel.UNITRON_GENERIC_PL
        com.galvemex.mobilesdk.services.common.PrivateLabel.COSTCO -> PrivateLabel.COSTCO
        com.galvemex.mobilesdk.services.common.PrivateLabel.ARGOSY -> PrivateLabel.ARGOSY
        com.galvemex.mobilesdk.services.common.PrivateLabel.ISTOK -> PrivateLabel.ISTOK
        com.galvemex.mobilesdk.services.common.PrivateLabel.BALANCE -> PrivateLabel.BALANCE
        com.galvemex.mobilesdk.services.common.PrivateLabel.SELECTIC -> PrivateLabel.SELECTIC
        com.galvemex.mobilesdk.services.common.PrivateLabel.NOVA_SENSE -> PrivateLabel.NOVA_SENSE
        com.galvemex.mobilesdk.services.common.PrivateLabel.AMPLIFON -> PrivateLabel.AMPLIFON
        com.galvemex.mobilesdk.services.common.PrivateLabel.COSTCO_KIRKLAND -> PrivateLabel.COSTCO_KIRKLAND
        com.galvemex.mobilesdk.services.common.PrivateLabel.RELATE -> PrivateLabel.RELATE
        com.galvemex.mobilesdk.services.common.PrivateLabel.MIRACLE_EAR -> PrivateLabel.MIRACLE_EAR
        com.galvemex.mobilesdk.services.common.PrivateLabel.UNKNOWN -> PrivateLabel.UNKNOWN
    }
}

/**
 * Has the same four constants as the device state mapper above, but both source and target are
 * separate types, so the two mappers cannot stand in for each other.
 */
internal fun com.galvemex.mobilesdk.services.common.ServiceState.mapServiceState(): ServiceState {
    return when (this) {
        com.galvemex.mobilesdk.services.common.ServiceState.STOPPED -> ServiceState.STOPPED
        com.galvemex.mobilesdk.services.common.ServiceState.STARTING -> ServiceState.STARTING
        com.galvemex.mobilesdk.services.common.ServiceState.RUNNING -> ServiceState.RUNNING
        com.galvemex.mobilesdk.services.common.ServiceState.STOPPING -> ServiceState.STOPPING
    }

}

/**
 * The target Side comes from mpj.domain.msdk.common rather than the services package that most
 * other targets here use.
 */
internal fun com.galvemex.mobilesdk.common.Side.mapSide(): Side {
    return when (this) {
        com.galvemex.mobilesdk.common.Side.LEFT -> Side.LEFT
        com.galvemex.mobilesdk.common.Side.RIGHT -> Side.RIGHT
    }
}

/**
 * The receiver is nullable, so this can be called on a missing range: null yields ValueRange.ZERO,
 * and otherwise min, max and steps are copied field by field into a new ValueRange. For example, a
 * range with min 0.0 and max 10.0 gives a ValueRange with those same bounds and the same steps
 * value.
 */
internal fun Range<Double>?.mapRange() : ValueRange {
    return this?.let { range ->
        ValueRange(min = range.min, max = range.max, steps = range.steps)
    } ?: ValueRange.ZERO
}

/**
 * Only a ConnectionFailure whose reason is IncompatibleFirmwareVersions becomes
 * DeviceError.IncompatibleFirmwareVersions. Any other SMError, including a ConnectionFailure with
 * a different reason, becomes a GeneralSdkError. Both results carry the original description
 * unchanged, so callers that only read description see the same text either way. The smart cast
 * from the `is` check is what lets the first branch's condition read `reason`.
 */
internal fun com.galvemex.mobilesdk.common.SMError.mapError(): Describable {
    return when {
        this is SMError.ConnectionFailure &&
            reason is ConnectionFailureReason.IncompatibleFirmwareVersions ->
            DeviceError.IncompatibleFirmwareVersions(description)
        else ->
            GeneralSdkError(description)
    }
}

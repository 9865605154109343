/*
 * Converts remote-control and device data from the SDK's types into the app's domain types. Enum
 * values are mapped one by one by matching names. Program data flows from toProgramInfo through
 * toProgramType into toFittedProgramType or toFactoryProgramType, and through
 * toStreamingSourceType for an optional streaming source. Device data flows from toDeviceInfo
 * through toProductInfo and the mapping functions imported from the errors package. The functions
 * hold no state, so they can be called in any order.
 */
package mpj.msdk.impl.remotecontrol

import com.galvemex.mobilesdk.services.common.CrosIdentification as SDKCrosIdentification
import com.galvemex.mobilesdk.services.common.Device as SDKDevice
import com.galvemex.mobilesdk.services.common.ProductId as SDKProductId
import com.galvemex.mobilesdk.services.remotecontrol.FactoryProgramType as SDKFactoryProgramType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType as SDKFittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.Program as SDKProgram
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType as SDKProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType as SDKStreamingSourceType
import devices.FirmwareVersion
import devices.HearingDevice
import devices.ProductId
import errors.mapCrosIdentification
import errors.mapDistributor
import errors.mapFittingType
import errors.mapHearingSystemType
import errors.mapMainBrand
import errors.mapPrivateLabel
import errors.mapSide
import mpj.domain.msdk.services.rc.FactoryProgramType
import mpj.domain.msdk.services.rc.FittedProgramType
import mpj.domain.msdk.services.rc.StreamingSourceType
import app.program.Program
import app.program.ProgramType2

/**
 * Maps each SDK factory program type to the domain constant of the same name. This is a when
 * expression with no else branch, so Kotlin requires every SDK constant to be covered. A constant
 * added to the SDK enum stops compilation here until a matching branch is written, and the domain
 * enum must also have that name.
 */
internal fun SDKFactoryProgramType.toFactoryProgramType(): FactoryProgramType = when (this) {
    SDKFactoryProgramType.RESTAURANT -> FactoryProgramType.RESTAURANT
    SDKFactoryProgramType.MUSIC -> FactoryProgramType.MUSIC
    SDKFactoryProgramType.TV -> FactoryProgramType.TV
    SDKFactoryProgramType.DNN_NOISE_REDUCTION -> FactoryProgramType.DNN_NOISE_REDUCTION
}

/**
 * Same name-for-name mapping for fitted programs; for example SDKFittedProgramType.CROS_BF becomes
 * FittedProgramType.CROS_BF. Exhaustiveness is enforced the same way as for factory types, so both
 * enums have to be kept in step whenever either gains or drops a constant. Versioned pairs such as
 * MUSIC and MUSIC_V2 are distinct constants, and each needs its own branch.
 */
internal fun SDKFittedProgramType.toFittedProgramType(): FittedProgramType = when (this) {
    SDKFittedProgramType.UNDEFINED -> FittedProgramType.UNDEFINED
    SDKFittedProgramType.AUTO -> FittedProgramType.AUTO
    SDKFittedProgramType.MUTE -> FittedProgramType.MUTE
    SDKFittedProgramType.SPEECH_IN_QUIET -> FittedProgramType.SPEECH_IN_QUIET
    SDKFittedProgramType.SPEECH_TV_I_COM_FM_MIC -> FittedProgramType.SPEECH_TV_I_COM_FM_MIC
    SDKFittedProgramType.SPEECH_TV_I_COM_MIC -> FittedProgramType.SPEECH_TV_I_COM_MIC
    SDKFittedProgramType.SPEECH_IN_NOISE -> FittedProgramType.SPEECH_IN_NOISE
    SDKFittedProgramType.SPEECH_IN_VERY_LOUD_NOISE -> FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE
    SDKFittedProgramType.MUSIC -> FittedProgramType.MUSIC
    SDKFittedProgramType.MUSIC_I_COM_MIC -> FittedProgramType.MUSIC_I_COM_MIC
    SDKFittedProgramType.MUSIC_FM_MIC -> FittedProgramType.MUSIC_FM_MIC
    SDKFittedProgramType.PHONE -> FittedProgramType.PHONE
    SDKFittedProgramType.PHONE_T_COIL_MIC -> FittedProgramType.PHONE_T_COIL_MIC
    SDKFittedProgramType.PHONE_CLICK_N_TALK_MIC -> FittedProgramType.PHONE_CLICK_N_TALK_MIC
    SDKFittedProgramType.SCHOOL_FM_MIC -> FittedProgramType.SCHOOL_FM_MIC
    SDKFittedProgramType.CALM_SITUATION_FM -> FittedProgramType.CALM_SITUATION_FM
    SDKFittedProgramType.PHONE_FM_MIC -> FittedProgramType.PHONE_FM_MIC
    SDKFittedProgramType.TV_FM_MIC -> FittedProgramType.TV_FM_MIC
    SDKFittedProgramType.COMFORT_IN_NOISE -> FittedProgramType.COMFORT_IN_NOISE
    SDKFittedProgramType.MANUAL_DIRECTION -> FittedProgramType.MANUAL_DIRECTION
    SDKFittedProgramType.REVERBERANT_ROOM_QUIET -> FittedProgramType.REVERBERANT_ROOM_QUIET
    SDKFittedProgramType.CUSTOM -> FittedProgramType.CUSTOM
    SDKFittedProgramType.TV_T_COIL_MIC -> FittedProgramType.TV_T_COIL_MIC
    SDKFittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
    SDKFittedProgramType.MEASUREMENT -> FittedProgramType.MEASUREMENT
    SDKFittedProgramType.NO_PROGRAM -> FittedProgramType.NO_PROGRAM
    SDKFittedProgramType.COMFORT_IN_VERY_LOUD_NOISE -> FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE
    SDKFittedProgramType.PHONE_I_COM -> FittedProgramType.PHONE_I_COM
    SDKFittedProgramType.AUTO_STEREO_ZOOM -> FittedProgramType.AUTO_STEREO_ZOOM
    SDKFittedProgramType.BINAURAL_WIND_NOISE_CANCELLER -> FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER
    SDKFittedProgramType.SCENARIO_TEST -> FittedProgramType.SCENARIO_TEST
    SDKFittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
    SDKFittedProgramType.MUTE_PROGRAM -> FittedProgramType.MUTE_PROGRAM
    SDKFittedProgramType.QUIET -> FittedProgramType.QUIET
    SDKFittedProgramType.REVERBERANT_SPEECH -> FittedProgramType.REVERBERANT_SPEECH
    SDKFittedProgramType.IN_CAR -> FittedProgramType.IN_CAR
    SDKFittedProgramType.CAR -> FittedProgramType.CAR
    SDKFittedProgramType.CONV1ON1 -> FittedProgramType.CONV1ON1
    SDKFittedProgramType.CONV_IN_SMALL_GROUP -> FittedProgramType.CONV_IN_SMALL_GROUP
    SDKFittedProgramType.CONV_IN_LARGE_GROUP -> FittedProgramType.CONV_IN_LARGE_GROUP
    SDKFittedProgramType.CONV_IN_NOISE -> FittedProgramType.CONV_IN_NOISE
    SDKFittedProgramType.CROS_MUTE -> FittedProgramType.CROS_MUTE
    SDKFittedProgramType.CROS_OMNI -> FittedProgramType.CROS_OMNI
    SDKFittedProgramType.CROS_BF -> FittedProgramType.CROS_BF
    SDKFittedProgramType.CROS_BIN_BF -> FittedProgramType.CROS_BIN_BF
    SDKFittedProgramType.NOISE_NO_SPEECH -> FittedProgramType.NOISE_NO_SPEECH
    SDKFittedProgramType.OFF_EAR -> FittedProgramType.OFF_EAR
    SDKFittedProgramType.PHONE_HFP_MONAURAL -> FittedProgramType.PHONE_HFP_MONAURAL
    SDKFittedProgramType.SPEECH_MEDIA_STREAM -> FittedProgramType.SPEECH_MEDIA_STREAM
    SDKFittedProgramType.MUSIC_MEDIA_STREAM -> FittedProgramType.MUSIC_MEDIA_STREAM
    SDKFittedProgramType.MEDIA_SENSE_OS -> FittedProgramType.MEDIA_SENSE_OS
    SDKFittedProgramType.SPEECH_IN_MEDIA_SENSE_OS -> FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS
    SDKFittedProgramType.PHONE_HFP_BINAURAL -> FittedProgramType.PHONE_HFP_BINAURAL
    SDKFittedProgramType.ROGER_DM -> FittedProgramType.ROGER_DM
    SDKFittedProgramType.MUSIC_IN_MEDIA_SENSE_OS -> FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS
    SDKFittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
    SDKFittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
    SDKFittedProgramType.AIR_STREAM_MIC -> FittedProgramType.AIR_STREAM_MIC
    SDKFittedProgramType.SPEECH_FROM_MASK -> FittedProgramType.SPEECH_FROM_MASK
    SDKFittedProgramType.ACOUSTIC_TELEVISION -> FittedProgramType.ACOUSTIC_TELEVISION
    SDKFittedProgramType.TRANSPORTATION -> FittedProgramType.TRANSPORTATION
    SDKFittedProgramType.MUSIC_V2 -> FittedProgramType.MUSIC_V2
    SDKFittedProgramType.LOUD_RESTAURANT -> FittedProgramType.LOUD_RESTAURANT
    SDKFittedProgramType.QUIET_RESTAURANT -> FittedProgramType.QUIET_RESTAURANT
    SDKFittedProgramType.OUTDOORS -> FittedProgramType.OUTDOORS
    SDKFittedProgramType.SELF_TEST -> FittedProgramType.SELF_TEST
    SDKFittedProgramType.LEAKAGE_TEST_A_V_OPENED -> FittedProgramType.LEAKAGE_TEST_A_V_OPENED
    SDKFittedProgramType.LEAKAGE_TEST_A_V_CLOSED -> FittedProgramType.LEAKAGE_TEST_A_V_CLOSED
    SDKFittedProgramType.DNN_NOISE_REDUCTION -> FittedProgramType.DNN_NOISE_REDUCTION
    SDKFittedProgramType.SPEECH_PRO -> FittedProgramType.SPEECH_PRO
    SDKFittedProgramType.CONV_IN_LOUD_NOISE -> FittedProgramType.CONV_IN_LOUD_NOISE
    SDKFittedProgramType.CONV_IN_LOUD_NOISE_V2 -> FittedProgramType.CONV_IN_LOUD_NOISE_V2
    SDKFittedProgramType.DYNAMIC_CAR -> FittedProgramType.DYNAMIC_CAR
    SDKFittedProgramType.DYNAMIC_CAR_V2 -> FittedProgramType.DYNAMIC_CAR_V2
    SDKFittedProgramType.IN_CAR_BF -> FittedProgramType.IN_CAR_BF
}

/**
 * Maps the streaming source type reported by the SDK by name. toProgramInfo calls this only when a
 * program carries source info.
 */
internal fun SDKStreamingSourceType.toStreamingSourceType(): StreamingSourceType = when (this) {
    SDKStreamingSourceType.TV_CONNECTOR -> StreamingSourceType.TV_CONNECTOR
    SDKStreamingSourceType.BLUETOOTH_A2DP -> StreamingSourceType.BLUETOOTH_A2DP
    SDKStreamingSourceType.MEDIA_STREAMER -> StreamingSourceType.MEDIA_STREAMER
    SDKStreamingSourceType.ROGER_ADULT_03 -> StreamingSourceType.ROGER_ADULT_03
    SDKStreamingSourceType.ROGER_SCHOOL_02 -> StreamingSourceType.ROGER_SCHOOL_02
    SDKStreamingSourceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
}

/**
 * Builds the domain HearingDevice from an SDK device. binauralGroupId, bluetoothName and
 * serialNumber are copied unchanged. Each enum-like field goes through its own map function, and
 * productId goes through toProductInfo.
 */
internal fun SDKDevice.toDeviceInfo(): HearingDevice {
    // crosIdentification is read through its value property and cast with a non-nullable cast. If
    // value is null or of another type, the call throws and no HearingDevice is returned.
    return HearingDevice(
        binauralGroupId = binauralGroupId,
        bluetoothName = bluetoothName,
        hearingSystemType = hearingSystemType.mapHearingSystemType(),
        crosIdentification = (crosIdentification.value as SDKCrosIdentification).mapCrosIdentification(),
        mainBrand = mainBrand.mapMainBrand(),
        privateLabel = privateLabel.mapPrivateLabel(),
        distributor = distributor.mapDistributor(),
        fittingType = fittingType.mapFittingType(),
        productId = productId.toProductInfo(),
        serialNumber = serialNumber,
        side = side.mapSide()
    )
}

/**
 * Copies id and hardwareType as they are and rebuilds the firmware version field by field. For
 * example, a version with major 2, minor 4, patch 0 and build 17 arrives as FirmwareVersion(2, 4,
 * 0, 17) in the domain type.
 */
internal fun SDKProductId.toProductInfo() = ProductId(
    id = id,
    hardwareType = hardwareType,
    firmwareVersion = FirmwareVersion(
        major = firmwareVersion.major,
        minor = firmwareVersion.minor,
        patch = firmwareVersion.patch,
        build = firmwareVersion.build
    )
)

/**
 * Builds a domain Program: customName, description and id are copied, and the type goes through
 * toProgramType. The safe-call chain on streamingSourceInfo yields null as soon as a link is null.
 * A program with no streaming source info therefore gets a null streamingSourceType rather than
 * throwing.
 */
internal fun SDKProgram.toProgramInfo() = Program(
    customName = customName,
    description = description,
    id = id,
    type = type.toProgramType(),
    streamingSourceType = streamingSourceInfo?.sourceType?.toStreamingSourceType()
)

/**
 * Chooses the domain wrapper by the SDK program type's subclass. Fitted and Factory wrap the enum
 * mapped from their type property, while Custom carries only its name, with no enum mapping. With
 * no else branch the when must be exhaustive, so a new SDK subclass needs a branch here. The
 * return type is inferred from the three branches.
 */
internal fun SDKProgramType.toProgramType() = when (this) {
    is SDKProgramType.Fitted -> ProgramType2.Fitted(type.toFittedProgramType())
    is SDKProgramType.Factory -> ProgramType2.Factory(type.toFactoryProgramType())
    is SDKProgramType.Custom -> ProgramType2.Custom(name = name)
}

/*
 * Composable extensions on Program2 turn a program's type into UI resources: light and dark icon
 * painters, a localized marketing name, a display name and a category label. The icon functions
 * check for an auto program first, then the factory subtype, and fall back to a default drawable.
 * getName chains customName, then getMarketingName, then description, so the marketing lookup runs
 * only when no custom name is set. getType reads the category through
 * ProgramPriorities.toProgramPriority rather than from the type itself. Every function here must
 * be called during composition, since painterResource and stringResource are composable.
 */
package program.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import priority.ProgramPriorities
import app.program.Program as Program2
import app.program.ProgramType2
import app.domain.ProgramPriority
import mpj.domain.msdk.services.rc.FactoryProgramType
import mpj.domain.msdk.services.rc.FittedProgramType
import mpj.domain.msdk.services.rc.StreamingSourceType
import mpj.msdkx.api.remotecontrol.isAutoProgram
import mpj.ui.AppResources

/**
 * The auto check comes first, so an auto program gets the auto icon whatever its type. A factory
 * program of type RESTAURANT, MUSIC or TV gets its own icon. Every other factory subtype and every
 * non-factory program gets the default icon. The cast only runs after the type has been checked to
 * be Factory.
 */
@Composable
fun Program2.getLightIcon(): Painter {
    val res = when {
        isAutoProgram() -> AppResources.Drawables.icProgramAutoLight
        this.type.let { it is ProgramType2.Factory } -> {
            when ((this.type as ProgramType2.Factory).type) {
                FactoryProgramType.RESTAURANT -> AppResources.Drawables.icProgramRestaurantLight
                FactoryProgramType.MUSIC -> AppResources.Drawables.icProgramMusicLight
                FactoryProgramType.TV -> AppResources.Drawables.icProgramTvLight
                else -> AppResources.Drawables.icProgramDefaultLight
            }
        }

        else -> AppResources.Drawables.icProgramDefaultLight
    }
    return painterResource(res)
}

/**
 * Same selection as getLightIcon, using dark drawables. Keep the two when blocks in step when a
 * factory type gains an icon.
 */
@Composable
fun Program2.getDarkIcon(): Painter {
    val res = when {
        isAutoProgram() -> AppResources.Drawables.icProgramAutoDark
        this.type.let { it is ProgramType2.Factory } -> {
            when ((this.type as ProgramType2.Factory).type) {
                FactoryProgramType.RESTAURANT -> AppResources.Drawables.icProgramRestaurantDark
                FactoryProgramType.MUSIC -> AppResources.Drawables.icProgramMusicDark
                FactoryProgramType.TV -> AppResources.Drawables.icProgramTvDark
                else -> AppResources.Drawables.icProgramDefaultDark
            }
        }

        else -> AppResources.Drawables.icProgramDefaultDark
    }
    return painterResource(res)
}

/**
 * Returns null in three cases: a fitted type with no listed string, a media program streaming from
 * a source other than TV connector or Bluetooth A2DP, and a type that is neither Fitted nor
 * Factory.
 */
@Composable
fun Program2.getMarketingName(): String? {
    val res = when (this.type) {
        is ProgramType2.Fitted -> {
            when ((this.type as ProgramType2.Fitted).type) {
                FittedProgramType.AIR_STREAM_MIC -> AppResources.Strings.programAirStreamMic
                FittedProgramType.AUTO -> AppResources.Strings.programAuto
                FittedProgramType.AUTO_STEREO_ZOOM -> AppResources.Strings.programAutoStereoZoom
                FittedProgramType.COMFORT_IN_NOISE -> AppResources.Strings.programComfortInNoise
                FittedProgramType.CUSTOM -> AppResources.Strings.programCustom
                FittedProgramType.MANUAL_DIRECTION -> AppResources.Strings.programManualDirection
                FittedProgramType.MUSIC -> AppResources.Strings.programMusic
                FittedProgramType.PHONE -> AppResources.Strings.programPhone
                FittedProgramType.PHONE_HFP_BINAURAL -> AppResources.Strings.programPhoneHfpBinaural
                // Both phone T-coil variants, with and without ambient balance, share one string.
                FittedProgramType.PHONE_T_COIL_MIC,
                FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE,
                -> AppResources.Strings.programPhoneTCoilMic
                FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC,
                FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE,
                -> AppResources.Strings.programPublicBuildingsTCoilMic
                FittedProgramType.REVERBERANT_ROOM_QUIET -> AppResources.Strings.programReverberantRoomQuiet
                FittedProgramType.REVERBERANT_SPEECH -> AppResources.Strings.programReverberantSpeech
                FittedProgramType.ROGER_DM -> AppResources.Strings.programRogerDm
                FittedProgramType.SPEECH_IN_NOISE -> AppResources.Strings.programSpeechInNoise
                FittedProgramType.SPEECH_IN_QUIET -> AppResources.Strings.programSpeechInQuiet
                FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE -> AppResources.Strings.programSpeechInVeryLoudNoise
                // Media programs are named after the source being streamed
                FittedProgramType.MEDIA_SENSE_OS,
                FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS,
                FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS,
                -> {
                    // For example, MEDIA_SENSE_OS with TV_CONNECTOR yields
                    // programMediaTvConnector. With any other source it yields null, and getName
                    // then falls back to description.
                    when (this.streamingSourceType) {
                        StreamingSourceType.TV_CONNECTOR -> AppResources.Strings.programMediaTvConnector
                        StreamingSourceType.BLUETOOTH_A2DP -> AppResources.Strings.programMediaBluetooth
                        else -> null
                    }
                }
                FittedProgramType.IN_CAR -> AppResources.Strings.programInCar
                else -> null
            }
        }

        is ProgramType2.Factory -> {
            // This when has no else branch, so adding a FactoryProgramType value stops it
            // compiling until that value gets a branch.
            when ((this.type as ProgramType2.Factory).type) {
                FactoryProgramType.DNN_NOISE_REDUCTION -> AppResources.Strings.programDnnNoiseReduction
                FactoryProgramType.MUSIC -> AppResources.Strings.programMusic
                FactoryProgramType.RESTAURANT -> AppResources.Strings.programRestaurant
                FactoryProgramType.TV -> AppResources.Strings.programTv
            }
        }

        else -> null
    }

    // stringResource runs only when a resource was found, so a null res gives a null name rather
    // than a lookup.
    return res?.let { stringResource(it) }
}


/**
 * Extension method to get the name of a [Program2] as user-friendly text.
 * The custom name is preferred, then the marketing name, then the description.
 *
 * @return A user-friendly name of the program.
 */
@Composable
fun Program2.getName(): String {
    // The local copy allows the smart cast. Only null is rejected, so a blank custom name still
    // wins over every other source.
    val customName = this.customName
    if (customName != null) {
        return customName
    }

    val marketingName = getMarketingName()
    if (marketingName != null) {
        return marketingName
    }

    // This is the last fallback. For example, a fitted program whose type hits the else branch and
    // has no custom name shows its description.
    return this.description
}

/**
 * Extension method to get the type of a [Program2] as user-friendly text.
 * The text returned matches its [ProgramPriority].
 *
 * @return A user-friendly name of the program type.
 */
@Composable
fun Program2.getType(): String {
    // The label follows the priority bucket, not the raw type. All four factory priorities share
    // one label, and STATIC and DYNAMIC share another. With no else branch, a new ProgramPriority
    // value needs a branch here.
    val res = when (ProgramPriorities.toProgramPriority(this.type)) {
        ProgramPriority.AUTO -> AppResources.Strings.programTypeAuto
        ProgramPriority.CUSTOM -> AppResources.Strings.programTypeCustom
        ProgramPriority.FACTORY_RESTAURANT,
        ProgramPriority.FACTORY_MUSIC,
        ProgramPriority.FACTORY_TV,
        ProgramPriority.FACTORY_DNN_NOISE_REDUCTION,
        -> AppResources.Strings.programTypeFactory

        ProgramPriority.STATIC,
        ProgramPriority.DYNAMIC,
        -> AppResources.Strings.programTypeStaticDynamic
    }
    return stringResource(res)
}

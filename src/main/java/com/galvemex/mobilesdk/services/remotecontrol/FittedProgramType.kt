package com.galvemex.mobilesdk.services.remotecontrol

/** Represents the type of a hearing instrument program as defined during the fitting process. */
enum class FittedProgramType {

    /** Undefined program. */
    UNDEFINED,

    /** auto program. */
    AUTO,

    /** mute program. */
    MUTE,

    /** speechInQuiet program. */
    SPEECH_IN_QUIET,

    /** speechTvIComFmMic program. */
    SPEECH_TV_I_COM_FM_MIC,

    /** speechTvIComMic program. */
    SPEECH_TV_I_COM_MIC,

    /** speechInNoise program. */
    SPEECH_IN_NOISE,

    /** speechInVeryLoudNoise program. */
    SPEECH_IN_VERY_LOUD_NOISE,

    /** music program. */
    MUSIC,

    /** music program on iCom mic. */
    MUSIC_I_COM_MIC,

    /** music program on Fm mic. */
    MUSIC_FM_MIC,

    /** phone program. */
    PHONE,

    /** phone program on telecoil. */
    PHONE_T_COIL_MIC,

    /** phone program Click&Talk&Mic. */
    PHONE_CLICK_N_TALK_MIC,

    /** school program on FM mic. */
    SCHOOL_FM_MIC,

    /** CalmSituation program on Fm mic. */
    CALM_SITUATION_FM,

    /** Phone program on Fm mic. */
    PHONE_FM_MIC,

    /** TV program on Fm mic. */
    TV_FM_MIC,

    /** ComfortInNoise program. */
    COMFORT_IN_NOISE,

    /** ManualDirection program. */
    MANUAL_DIRECTION,

    /** ReverberantRoomQuiet program. */
    REVERBERANT_ROOM_QUIET,

    /** Custom program. */
    CUSTOM,

    /** TV program on telcoil. */
    TV_T_COIL_MIC,

    /** PublicBuildingsTCoilMic program. */
    PUBLIC_BUILDINGS_T_COIL_MIC,

    /** Measurement program. */
    MEASUREMENT,

    /** No program. */
    NO_PROGRAM,

    /** ComfortInVeryLoudNoise program. */
    COMFORT_IN_VERY_LOUD_NOISE,

    /** PhoneICom program. */
    PHONE_I_COM,

    /** AutoStereoZoom program. */
    AUTO_STEREO_ZOOM,

    /** BinauralWindNoiseCanceller program. */
    BINAURAL_WIND_NOISE_CANCELLER,

    /** ScenarioTest program. */
    SCENARIO_TEST,

    /** SpeechInNoiseWithOmniNoiseFloor program. */
    SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,

    /** MuteProgram program. */
    MUTE_PROGRAM,

    /** Quiet program. */
    QUIET,

    /** ReverberantSpeech program. */
    REVERBERANT_SPEECH,

    /** InCar program. */
    IN_CAR,

    /** Car program. */
    CAR,

    /** Conv1On1 program. */
    CONV1ON1,

    /** ConvInSmallGroup program. */
    CONV_IN_SMALL_GROUP,

    /** ConvInLargeGroup program. */
    CONV_IN_LARGE_GROUP,

    /** ConvInNoise program. */
    CONV_IN_NOISE,

    /** CrosMute program. */
    CROS_MUTE,

    /** CrosOmni program. */
    CROS_OMNI,

    /** CrosBf program. */
    CROS_BF,

    /** CrosBinBf program. */
    CROS_BIN_BF,

    /** NoiseNoSpeech program. */
    NOISE_NO_SPEECH,

    /** OffEar program. */
    OFF_EAR,

    /** Phone program using the HFP protocol (monaural). */
    PHONE_HFP_MONAURAL,

    /** Tablet/PC Voip. */
    SPEECH_MEDIA_STREAM,

    /** Tablet/PC music. */
    MUSIC_MEDIA_STREAM,

    /** MediaSenseOs program. */
    MEDIA_SENSE_OS,

    /** This Program is to identify if the loaded MediaSense audio profile configuration is of type Speech. */
    SPEECH_IN_MEDIA_SENSE_OS,

    /** This Program is to identify if the loaded MediaSense audio profile configuration is of type Music. */
    MUSIC_IN_MEDIA_SENSE_OS,

    /** Phone program using the HFP protocol (binaural). */
    PHONE_HFP_BINAURAL,

    /** Device operates in roger:DM mode. */
    ROGER_DM,

    /** PhoneTCoilMic program with ambient balance ON. */
    PHONE_T_COIL_MIC_AMBIENT_BALANCE,

    /** PublicBuildingsTCoilMic program with ambient balance ON. */
    PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE,

    /** AirStream microphone. */
    AIR_STREAM_MIC,

    /** Program type which optimizes the output for speech coming from behind a mask. */
    SPEECH_FROM_MASK,

    /** Program type for watching TV. */
    ACOUSTIC_TELEVISION,

    /** The program is used if the person is either inside Car or on Bus or on Train. */
    TRANSPORTATION,

    /** MusicV2 program. */
    MUSIC_V2,

    /** This is a program type to be used in a loud restaurant scenario. */
    LOUD_RESTAURANT,

    /** This is a program type to be used in a quiet restaurant scenario. */
    QUIET_RESTAURANT,

    /** This is a program type to walking and biking outdoors. */
    OUTDOORS,

    /** SelfTest program. */
    SELF_TEST,

    /** Leakage test with audio/ vents opened. */
    LEAKAGE_TEST_A_V_OPENED,

    /** Leakage test with audio/ vents closed. */
    LEAKAGE_TEST_A_V_CLOSED,

    /** DnnNoiseReduction program. */
    DNN_NOISE_REDUCTION,

    /** Pro Speech program. */
    SPEECH_PRO,

    /** ConvInLoudNoise program. */
    CONV_IN_LOUD_NOISE,

    /** ConvInLoudNoiseV2 program. */
    CONV_IN_LOUD_NOISE_V2,

    /** DynamicCar program. */
    DYNAMIC_CAR,

    /** DynamicCarV2 program. */
    DYNAMIC_CAR_V2,

    /** Speech in car program with beamformer. */
    IN_CAR_BF;

    /**
     * Get program type description used for functional debugging purposes.
     */
    val description: String
        get() = when (this) {
            // Every constant needs a branch: with no else, a new constant will not compile until
            // its text is added. Each text is the constant name in camel case with a leading
            // capital, so SPEECH_IN_QUIET gives "SpeechInQuiet". The texts are typed out, not
            // computed, so renaming or reordering constants leaves these strings as they are.
            UNDEFINED -> "Undefined"
            AUTO -> "Auto"
            MUTE -> "Mute"
            // Branches need not follow declaration order. SPEECH_TV_I_COM_FM_MIC is declared after
            // SPEECH_IN_QUIET, but a when over an enum matches by value, so the order here does
            // not change any result.
            SPEECH_TV_I_COM_FM_MIC -> "SpeechTvIComFmMic"
            SPEECH_IN_QUIET -> "SpeechInQuiet"
            SPEECH_TV_I_COM_MIC -> "SpeechTvIComMic"
            SPEECH_IN_NOISE -> "SpeechInNoise"
            SPEECH_IN_VERY_LOUD_NOISE -> "SpeechInVeryLoudNoise"
            MUSIC -> "Music"
            MUSIC_I_COM_MIC -> "MusicIComMic"
            MUSIC_FM_MIC -> "MusicFmMic"
            PHONE -> "Phone"
            PHONE_T_COIL_MIC -> "PhoneTCoilMic"
            PHONE_CLICK_N_TALK_MIC -> "PhoneClickNTalkMic"
            SCHOOL_FM_MIC -> "SchoolFmMic"
            CALM_SITUATION_FM -> "CalmSituationFm"
            PHONE_FM_MIC -> "PhoneFmMic"
            TV_FM_MIC -> "TvFmMic"
            COMFORT_IN_NOISE -> "ComfortInNoise"
            MANUAL_DIRECTION -> "ManualDirection"
            REVERBERANT_ROOM_QUIET -> "ReverberantRoomQuiet"
            CUSTOM -> "Custom"
            TV_T_COIL_MIC -> "TvTCoilMic"
            PUBLIC_BUILDINGS_T_COIL_MIC -> "PublicBuildingsTCoilMic"
            MEASUREMENT -> "Measurement"
            NO_PROGRAM -> "NoProgram"
            COMFORT_IN_VERY_LOUD_NOISE -> "ComfortInVeryLoudNoise"
            PHONE_I_COM -> "PhoneICom"
            AUTO_STEREO_ZOOM -> "AutoStereoZoom"
            BINAURAL_WIND_NOISE_CANCELLER -> "BinauralWindNoiseCanceller"
            SCENARIO_TEST -> "ScenarioTest"
            SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> "SpeechInNoiseWithOmniNoiseFloor"
            // MUTE and MUTE_PROGRAM are separate constants with separate texts, "Mute" and
            // "MuteProgram", so the two can be told apart in debug output.
            MUTE_PROGRAM -> "MuteProgram"
            QUIET -> "Quiet"
            REVERBERANT_SPEECH -> "ReverberantSpeech"
            IN_CAR -> "InCar"
            CAR -> "Car"
            // This constant name has no underscores, so a plain case conversion would give
            // "Conv1on1". This text instead capitalises the letter after each digit.
            CONV1ON1 -> "Conv1On1"
            CONV_IN_SMALL_GROUP -> "ConvInSmallGroup"
            CONV_IN_LARGE_GROUP -> "ConvInLargeGroup"
            CONV_IN_NOISE -> "ConvInNoise"
            CROS_MUTE -> "CrosMute"
            CROS_OMNI -> "CrosOmni"
            CROS_BF -> "CrosBf"
            CROS_BIN_BF -> "CrosBinBf"
            NOISE_NO_SPEECH -> "NoiseNoSpeech"
            OFF_EAR -> "OffEar"
            PHONE_HFP_MONAURAL -> "PhoneHfpMonaural"
            // The texts follow the constant names rather than the doc comments on the constants,
            // so this one reads "SpeechMediaStream" and not the tablet or PC wording.
            SPEECH_MEDIA_STREAM -> "SpeechMediaStream"
            MUSIC_MEDIA_STREAM -> "MusicMediaStream"
            MEDIA_SENSE_OS -> "MediaSenseOs"
            SPEECH_IN_MEDIA_SENSE_OS -> "SpeechInMediaSenseOs"
            MUSIC_IN_MEDIA_SENSE_OS -> "MusicInMediaSenseOs"
            PHONE_HFP_BINAURAL -> "PhoneHfpBinaural"
            // A word of several letters keeps only its first letter in capitals, so DM becomes
            // "Dm" here.
            ROGER_DM -> "RogerDm"
            PHONE_T_COIL_MIC_AMBIENT_BALANCE -> "PhoneTCoilMicAmbientBalance"
            PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> "PublicBuildingsTCoilMicAmbientBalance"
            AIR_STREAM_MIC -> "AirStreamMic"
            SPEECH_FROM_MASK -> "SpeechFromMask"
            ACOUSTIC_TELEVISION -> "AcousticTelevision"
            TRANSPORTATION -> "Transportation"
            MUSIC_V2 -> "MusicV2"
            LOUD_RESTAURANT -> "LoudRestaurant"
            QUIET_RESTAURANT -> "QuietRestaurant"
            OUTDOORS -> "Outdoors"
            SELF_TEST -> "SelfTest"
            // Single-letter words each stay capitals and run together, so A_V becomes "AV" inside
            // the text.
            LEAKAGE_TEST_A_V_OPENED -> "LeakageTestAVOpened"
            LEAKAGE_TEST_A_V_CLOSED -> "LeakageTestAVClosed"
            DNN_NOISE_REDUCTION -> "DnnNoiseReduction"
            SPEECH_PRO -> "SpeechPro"
            CONV_IN_LOUD_NOISE -> "ConvInLoudNoise"
            CONV_IN_LOUD_NOISE_V2 -> "ConvInLoudNoiseV2"
            DYNAMIC_CAR -> "DynamicCar"
            DYNAMIC_CAR_V2 -> "DynamicCarV2"
            IN_CAR_BF -> "InCarBf"
        }
}

package mpj.domain.msdk.services.rc

// Type of the streaming source
enum class StreamingSourceType {
    TV_CONNECTOR,
    BLUETOOTH_A2DP,
    MEDIA_STREAMER,
    ROGER_ADULT_03,
    ROGER_SCHOOL_02,
    /**
     * AIR_STREAM_MIC also names a FittedProgramType value.
     */
    AIR_STREAM_MIC
}

package com.galvemex.mobilesdk.services.remotecontrol

/**
 * The streaming source a program is made for, and which instance of that source.
 */
data class StreamingSourceInfo(
    val sourceType: StreamingSourceType,
    val sourceInstanceNumber: Int,
)

package com.galvemex.mobilesdk.services.zaltaro

/**
 * Camera used for the video of a remote support call.
 */
enum class CameraOrientation {
    FRONT,
    BACK,
}

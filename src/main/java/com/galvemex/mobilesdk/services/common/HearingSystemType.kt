package com.galvemex.mobilesdk.services.common

/**
 * How the hearing system is fitted.
 */
enum class HearingSystemType {
    MONAURAL,
    BINAURAL,
    BIMODAL,
}

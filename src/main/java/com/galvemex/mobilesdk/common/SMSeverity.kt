package com.galvemex.mobilesdk.common

/**
 * How serious an [SMError] is; warnings report a rejected request while the service keeps running.
 */
enum class SMSeverity {
    ERROR,
    WARNING,
}

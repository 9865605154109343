/*
 * Closed set of reasons a conference stops: either side hung up, or an SMError ended it, which
 * Error carries and shows in toString.
 */
package com.galvemex.mobilesdk.services.zaltaro

import com.galvemex.mobilesdk.common.SMError

sealed class ConferenceStoppingReason {

    object ClientHungUp : ConferenceStoppingReason() {
        override fun toString() = "ClientHungUp"
    }

    object HcpHungUp : ConferenceStoppingReason() {
        override fun toString() = "HcpHungUp"
    }

    class Error(val error: SMError) : ConferenceStoppingReason() {
        override fun toString() = "Error(${error})"
    }
}

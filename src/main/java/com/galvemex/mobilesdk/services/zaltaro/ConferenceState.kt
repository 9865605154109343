/*
 * Closed set of conference lifecycle states; each one overrides toString so logs print a plain
 * name.
 */
package com.galvemex.mobilesdk.services.zaltaro

sealed class ConferenceState {

    object Started : ConferenceState() {
        override fun toString() = "Started"
    }

    object Starting : ConferenceState() {
        override fun toString() = "Starting"
    }

    object Stopped : ConferenceState() {
        override fun toString() = "Stopped"
    }

    /**
     * A class rather than an object because it carries its reason, so match it with is instead of
     * by identity.
     */
    class Stopping(val reason: ConferenceStoppingReason) : ConferenceState() {
        override fun toString() = "Stopping(${reason})"
    }

    object Restarting : ConferenceState() {
        override fun toString() = "Restarting"
    }
}

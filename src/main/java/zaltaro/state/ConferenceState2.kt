/*
 * Models the phases of a conference as a sealed set: four singleton states plus Stopping, which
 * carries a StopReason, so an exhaustive when must handle all five cases.
 */
package zaltaro.state

sealed interface ConferenceState2 {

    object Stopped : ConferenceState2 {
        override fun toString(): String = "Stopped"
    }

    object Starting : ConferenceState2 {
        override fun toString(): String = "Starting"
    }

    object Started : ConferenceState2 {
        override fun toString(): String = "Started"
    }

    object Restarting : ConferenceState2 {
        override fun toString(): String = "Restarting"
    }

    data class Stopping(
        val reason: StopReason
    ) : ConferenceState2 {
        override fun toString(): String =
            "Stopping(reason=$reason)"
    }
}

/*
 * Lists why a conference stops: ClientHungUp, HcpHungUp, or an Error wrapping any Describable,
 * such as an ErrorInfo. ConferenceState2.Stopping carries one of these.
 */
package zaltaro.state

import devices.Describable

sealed interface StopReason {

    object ClientHungUp :
        StopReason {

        override
        fun toString():
            String =
            "ClientHungUp"
    }

    object HcpHungUp :
        StopReason {

        override
        fun toString():
            String =
            "HCPHungUp"
    }

    data class Error(
        val error: Describable
    ) : StopReason {

        override
        fun toString(): String =
            "Error(error=$error)"
    }
}

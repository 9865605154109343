/*
 * Describes an error through the Describable description; the two subclasses differ only in their
 * toString label, separating a general failure from an HcpHangUpError.
 */
package zaltaro.state

import devices.Describable

sealed class ErrorInfo(override val description: String) : Describable {

    data class GeneralError(override val description: String) : ErrorInfo(description) {
        override fun toString(): String {
            return "General(description=$description)"
        }

    }

    data class HcpHangUpError(override val description: String) : ErrorInfo(description) {
        override fun toString(): String {
            return "HcpHangUp(description=$description)"
        }
    }
}

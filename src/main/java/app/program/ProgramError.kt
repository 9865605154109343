/*
 * Closed set of program failures, each a data class whose description also fills the Describable
 * description of the sealed parent.
 */
package app.program

import devices.Describable

sealed class ProgramError(override val description: kotlin.String) : Describable {
    data class General(override val description: kotlin.String) : ProgramError(description)

    data class InvalidRequest(override val description: kotlin.String) : ProgramError(description)

    data class ConnectionError(override val description: kotlin.String) : ProgramError(description)

    data class FittingStateTranslationFailed(override val description: kotlin.String) : ProgramError(description)

    /**
     * A when over ProgramError must cover all five subclasses to be exhaustive.
     */
    data class DeviceStateChanged(override val description: kotlin.String) : ProgramError(description)

}

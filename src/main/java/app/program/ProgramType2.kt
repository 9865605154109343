package app.program

import mpj.msdk.api.remotecontrol.FactoryProgramType
import mpj.msdk.api.remotecontrol.FittedProgramType

/**
 * Sealed, so a when over these three cases needs no else branch.
 */
sealed interface ProgramType2 {
    data class Factory(val type: FactoryProgramType) : ProgramType2

    data class Fitted(val type: FittedProgramType) : ProgramType2

    data class Custom(val name: String) : ProgramType2

}

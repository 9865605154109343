/*
 * Closed set of program kinds: Factory and Fitted wrap an rc service type, and Custom holds only a
 * name.
 */
package app.program

import mpj.domain.msdk.services.rc.FactoryProgramType
import mpj.domain.msdk.services.rc.FittedProgramType

sealed interface ProgramType2 {
    data class Factory(val type: FactoryProgramType) : ProgramType2

    data class Fitted(val type: FittedProgramType) : ProgramType2

    data class Custom(val name: String) : ProgramType2

}

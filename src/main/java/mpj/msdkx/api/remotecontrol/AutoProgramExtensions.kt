package mpj.msdkx.api.remotecontrol

import mpj.domain.msdk.services.rc.FittedProgramType
import app.program.Program as Program2
import app.program.ProgramType2

/**
 * This extension returns true if the given [Program2] is of type Auto.
 */
fun Program2.isAutoProgram(): Boolean {
    val fitted = type as? ProgramType2.Fitted
    return fitted?.type == FittedProgramType.AUTO
}

/*
 * Holds the program details screen state, with renaming and its alert both off by default.
 */
package mpj.ui.screens.lanremex

import mpj.domain.msdk.services.rc.FittedProgramType
import app.program.Program
import app.program.ProgramType2

/**
 * Built with no arguments, program is a placeholder fitted AUTO program.
 */
data class ProgramDetailsScreenState(
    val program: Program = Program(
        -1,
        ProgramType2.Fitted(FittedProgramType.AUTO),
        null,
        "",
        null,
    ),
    val canRename: Boolean = false,
    val showProgramRenameAlert: Boolean = false,
)

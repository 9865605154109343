/*
 * Immutable screen state holding the programs list, which starts out empty.
 */
package mpj.ui.screens.programs

import app.program.Program

data class MyProgramsScreenState(
    val programs: List<Program> = emptyList(),
)

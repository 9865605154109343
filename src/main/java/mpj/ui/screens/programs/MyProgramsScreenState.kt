package mpj.ui.screens.programs

import app.program.Program2

/**
 * Starts with an empty list so the screen can render before the first programs emission arrives.
 */
data class MyProgramsScreenState(
    val programs: List<Program2> = emptyList(),
)

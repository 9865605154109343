package mpj.ui.screens.home

import app.program.Program as Program2

/**
 * Helper object for [HomeScreenState] that retrieves the list of programs.
 */
object ProgramsGetter : (HomeScreenState) -> List<Program2> {
    /**
     * Extracts the list of programs from the provided [HomeScreenState].
     */
    override operator fun invoke(value: HomeScreenState): List<Program2> = value.programs
}

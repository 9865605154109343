package mpj.ui.screens.home

import app.program.Program as Program2

/**
 * Helper object for [HomeScreenState] that allows updating the list of programs using a functional pattern.
 */
object ProgramsSetter : (HomeScreenState, List<Program2>) -> HomeScreenState {
    /**
     * Transforms an existing [HomeScreenState] by replacing its list of programs with a new value.
     */
    override operator fun invoke(state: HomeScreenState, value: List<Program2>): HomeScreenState = state.copy(programs = value)
}

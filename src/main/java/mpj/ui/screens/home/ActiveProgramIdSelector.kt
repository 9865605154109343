package mpj.ui.screens.home

import arrow.core.Either

// Right holds the active program id; Left returns the state unchanged when no program is active.
object ActiveProgramIdSelector : (HomeScreenState) -> Either<HomeScreenState, Int> {
    /**
     * The local copy lets the null check narrow the type, so Right gets a plain Int.
     */
    override fun invoke(homeScreenState: HomeScreenState): Either<HomeScreenState, Int> {
        val activeProgramId = homeScreenState.activeProgramId
        return if (activeProgramId != null) Either.Right(activeProgramId) else Either.Left(homeScreenState)
    }
}

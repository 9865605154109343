package mpj.ui.screens.home

import app.guide.GuideKey
import arrow.core.Either

// Right holds the guide key; Left returns the state unchanged when there is none.
object GuideKeySelector : (HomeScreenState) -> Either<HomeScreenState, GuideKey> {
    /**
     * The local copy lets the null check narrow the type for Right.
     */
    override fun invoke(homeScreenState: HomeScreenState): Either<HomeScreenState, GuideKey> {
        val guideKey = homeScreenState.guideKey
        return if (guideKey != null) Either.Right(guideKey) else Either.Left(homeScreenState)
    }
}

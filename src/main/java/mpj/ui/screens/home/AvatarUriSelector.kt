package mpj.ui.screens.home

import arrow.core.Either

// Right holds the avatar uri; Left returns the state unchanged when there is none.
object AvatarUriSelector : (HomeScreenState) -> Either<HomeScreenState, String> {
    /**
     * The local copy lets the null check narrow the type for Right.
     */
    override fun invoke(homeScreenState: HomeScreenState): Either<HomeScreenState, String> {
        val avatarUri = homeScreenState.avatarUri
        return if (avatarUri != null) Either.Right(avatarUri) else Either.Left(homeScreenState)
    }
}

package mpj.ui.screens.home

import app.guide.GuideKey

/**
 * Helper object for [HomeScreenState] that allows updating the `guideKey` using a functional pattern.
 */
object NullableGuideKeySetter : (HomeScreenState, GuideKey?) -> HomeScreenState {
    /**
     * Transforms an existing [HomeScreenState] by replacing its guide key with a new value.
     */
    override operator fun invoke(state: HomeScreenState, value: GuideKey?): HomeScreenState = state.copy(guideKey = value)
}

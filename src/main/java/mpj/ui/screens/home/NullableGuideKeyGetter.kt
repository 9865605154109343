package mpj.ui.screens.home

import app.guide.GuideKey

/**
 * Helper object for [HomeScreenState] that retrieves the `guideKey` if it exists.
 */
object NullableGuideKeyGetter : (HomeScreenState) -> GuideKey? {
    /**
     * Extracts the optional guide key from the provided [HomeScreenState].
     */
    override operator fun invoke(value: HomeScreenState): GuideKey? = value.guideKey
}

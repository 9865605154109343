/*
 * Returns a copy of the state with guideKey set; this updater cannot clear it to null.
 */
package mpj.ui.screens.home

import app.guide.GuideKey

object GuideKeyUpdater : (HomeScreenState, GuideKey) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: GuideKey): HomeScreenState =
        homeScreenState.copy(guideKey = value)
}

/*
 * Sets the shouldShowShimmer flag on a copy of the screen model, which can be done by calling
 * withShimmer directly or by invoking the object as a two-argument function.
 */
package mpj.ui.screens.lanremex

internal object ShouldShowShimmerSetter :
    (LanreMexScreenModel, Boolean) -> LanreMexScreenModel {
    fun withShimmer(
        lanreMexScreenModel: LanreMexScreenModel,
        shouldShow: Boolean,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(shouldShowShimmer = shouldShow)
    }

    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        shouldShow: Boolean,
    ): LanreMexScreenModel {
        // Delegates to withShimmer so both entry points build the same copy.
        return withShimmer(lanreMexScreenModel, shouldShow)
    }
}

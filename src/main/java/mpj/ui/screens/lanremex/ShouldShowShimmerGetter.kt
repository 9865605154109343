/*
 * Reads the shouldShowShimmer flag from a LanreMexScreenModel as a plain function.
 */
package mpj.ui.screens.lanremex

internal object ShouldShowShimmerGetter : (LanreMexScreenModel) -> Boolean {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): Boolean {
        return lanreMexScreenModel.shouldShowShimmer
    }
}

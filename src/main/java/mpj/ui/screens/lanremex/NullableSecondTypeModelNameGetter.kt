/*
 * Reads the nullable secondTypeModelName field from a LanreMexScreenModel, passing null through
 * unchanged.
 */
package mpj.ui.screens.lanremex

internal object NullableSecondTypeModelNameGetter : (LanreMexScreenModel) -> String? {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): String? {
        return lanreMexScreenModel.secondTypeModelName
    }
}

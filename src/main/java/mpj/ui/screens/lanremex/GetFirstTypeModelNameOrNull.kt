/*
 * Returns the model's firstTypeModelName as is, so null stays null.
 */
package mpj.ui.screens.lanremex

object GetFirstTypeModelNameOrNull :
    (LanreMexScreenModel) -> String? {
    override operator fun invoke(self: LanreMexScreenModel) = self.firstTypeModelName
}

/*
 * Builds a new model via copy with only firstTypeModelName replaced; null is accepted.
 */
package mpj.ui.screens.lanremex

object SetFirstTypeModelName :
    (LanreMexScreenModel, String?) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: String?) = self.copy(
        firstTypeModelName = value
    )
}

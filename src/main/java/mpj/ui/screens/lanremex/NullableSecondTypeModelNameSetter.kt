/*
 * Builds a copy of the screen model with secondTypeModelName set to value, which may be null.
 */
package mpj.ui.screens.lanremex

internal object NullableSecondTypeModelNameSetter :
    (LanreMexScreenModel, String?) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: String?,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(secondTypeModelName = value)
    }
}

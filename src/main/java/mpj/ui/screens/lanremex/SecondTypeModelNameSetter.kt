/*
 * Returns a copy of the screen model with secondTypeModelName set; unlike
 * NullableSecondTypeModelNameSetter, it accepts only non-null names.
 */
package mpj.ui.screens.lanremex

internal object SecondTypeModelNameSetter :
    (LanreMexScreenModel, String) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: String,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(secondTypeModelName = value)
    }
}

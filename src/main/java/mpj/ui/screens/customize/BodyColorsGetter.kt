/*
 * Returns a spec's bodyColors list, exposed as a plain function value.
 */
package mpj.ui.screens.customize

object BodyColorsGetter : (CustomizationSpec) -> List<Long> {
    override fun invoke(spec: CustomizationSpec): List<Long> = spec.bodyColors
}

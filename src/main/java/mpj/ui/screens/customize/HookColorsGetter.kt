/*
 * Returns the spec's hookColors list, exposed as a plain function object.
 */
package mpj.ui.screens.customize

object HookColorsGetter : (CustomizationSpec) -> List<Long> {
    override fun invoke(spec: CustomizationSpec): List<Long> = spec.hookColors
}

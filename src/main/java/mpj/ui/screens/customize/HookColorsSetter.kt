/*
 * Produces a copy of the spec whose hookColors list is replaced by value.
 */
package mpj.ui.screens.customize

object HookColorsSetter :  (CustomizationSpec, List<Long>) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: List<Long>): CustomizationSpec {
        return spec.copy(hookColors = value)
    }
}

/*
 * Builds a new spec via copy, with bodyColors replaced by the given list.
 */
package mpj.ui.screens.customize

object BodyColorsSetter :  (CustomizationSpec, List<Long>) -> CustomizationSpec {
    override fun invoke(spec: CustomizationSpec, value: List<Long>): CustomizationSpec {
        return spec.copy(bodyColors = value)
    }
}

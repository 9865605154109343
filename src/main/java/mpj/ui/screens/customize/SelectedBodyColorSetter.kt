/*
 * Sets the selected body color by returning a modified copy of the spec; invoke only forwards to
 * withBodyColor.
 */
package mpj.ui.screens.customize

object SelectedBodyColorSetter : (
  CustomizationSpec,
  Long,
) -> CustomizationSpec {
  override fun invoke(
    customizationSpec: CustomizationSpec,
    value: Long,
  ): CustomizationSpec =
    withBodyColor(customizationSpec = customizationSpec, value = value)

  /**
   * Callable by name as well as through the function-type invoke, and does the copy with only
   * selectedBodyColor replaced.
   */
  fun withBodyColor(
    customizationSpec: CustomizationSpec,
    value: Long,
  ): CustomizationSpec = customizationSpec.copy(selectedBodyColor = value)
}

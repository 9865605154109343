/*
 * Sets the selected hook color by returning a modified copy of the spec; invoke only forwards to
 * withHookColor.
 */
package mpj.ui.screens.customize

object SelectedHookColorSetter : (
  CustomizationSpec,
  Long,
) -> CustomizationSpec {
  override fun invoke(
    customizationSpec: CustomizationSpec,
    value: Long,
  ): CustomizationSpec =
    withHookColor(customizationSpec = customizationSpec, value = value)

  /**
   * Callable by name as well as through the function-type invoke, and does the copy with only
   * selectedHookColor replaced.
   */
  fun withHookColor(
    customizationSpec: CustomizationSpec,
    value: Long,
  ): CustomizationSpec = customizationSpec.copy(selectedHookColor = value)
}

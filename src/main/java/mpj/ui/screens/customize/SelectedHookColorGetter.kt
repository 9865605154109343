/*
 * Reads the spec's selected hook color, held as a Long.
 */
package mpj.ui.screens.customize

object SelectedHookColorGetter : (CustomizationSpec) -> Long {
  override fun invoke(customizationSpec: CustomizationSpec): Long =
    customizationSpec.selectedHookColor
}

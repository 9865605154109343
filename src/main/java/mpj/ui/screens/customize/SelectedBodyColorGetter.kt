/*
 * Reads the spec's selected body color, held as a Long.
 */
package mpj.ui.screens.customize

object SelectedBodyColorGetter : (CustomizationSpec) -> Long {
  override fun invoke(customizationSpec: CustomizationSpec): Long =
    customizationSpec.selectedBodyColor
}

/*
 * Zero-argument callback that passes the parental control guide to the given handler.
 */
package mpj.ui.screens

import mpj.ui.model.MultiGuideModel

class ParentalControlAction(private val onSelect: (MultiGuideModel) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(MultiGuideModel.PARENTAL_CONTROL)
    }
}

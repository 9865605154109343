/*
 * Zero-argument callback that passes the app instructions guide to the given handler.
 */
package mpj.ui.screens

import mpj.ui.model.MultiGuideModel

class AppInstructionsAction(private val onSelect: (MultiGuideModel) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(MultiGuideModel.APP_INSTRUCTIONS)
    }
}

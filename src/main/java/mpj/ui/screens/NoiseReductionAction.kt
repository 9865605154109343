/*
 * Zero-argument callback that passes the noise reduction guide to the given handler.
 */
package mpj.ui.screens

import mpj.ui.model.MultiGuideModel

class NoiseReductionAction(private val onSelect: (MultiGuideModel) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(MultiGuideModel.NOISE_REDUCTION)
    }
}

/*
 * Provides five fixed VolumeControlModel instances as a sequence through preview.SequenceProvider,
 * which gives callers a set of model variants to iterate.
 */
package mpj.ui.screens

import mpj.ui.screens.home.VolumeControlModel
import preview.SequenceProvider

class HomeModelList : SequenceProvider<VolumeControlModel> {
    /**
     * The first two arguments run from 8, 10 down to 0, 0, and the last entry covers the case
     * where both are zero.
     */
    override val values: Sequence<VolumeControlModel> = sequenceOf(
        VolumeControlModel(8, 10, true, false, false),
        VolumeControlModel(5, 10, false, false, true),
        VolumeControlModel(4, 5, true, true, false),
        VolumeControlModel(2, 5, false, true, true),
        VolumeControlModel(0, 0, false, true, true)
    )
}

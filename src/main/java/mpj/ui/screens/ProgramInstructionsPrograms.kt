package mpj.ui.screens

import mpj.ui.model.MultiGuideModel

/** Click action of the programs instruction: opens the programs guide. */
internal fun programsInstructionClick(
    openMultiGuide: (MultiGuideModel) -> Unit,
): () -> Unit = {
    openMultiGuide(MultiGuideModel.PROGRAMS)
}

package mpj.ui.screens

import mpj.ui.model.MultiGuideModel

/** Click action of the speech focus instruction: opens the speech focus guide. */
internal fun speechFocusInstructionClick(
    openMultiGuide: (MultiGuideModel) -> Unit,
): () -> Unit = {
    openMultiGuide(MultiGuideModel.SPEECH_FOCUS)
}

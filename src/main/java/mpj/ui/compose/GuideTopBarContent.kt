/*
 * Composable lambda that draws the guide top app bar, titled with the header string resource the
 * model supplies and passing onBack through to it.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.guide.getHeaderTextRes
import mpj.ui.model.MultiGuideModel

private class GuideTopBarContent(
    private val model: MultiGuideModel,
    private val onBack: () -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GuideTopAppBar(
            stringResource(model.getHeaderTextRes()),
            false,
            onBack,
            {},
            true,
        )
    }
}

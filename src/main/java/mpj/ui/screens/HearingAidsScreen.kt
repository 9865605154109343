/*
 * Builds the entry point of the hearing-aids screen. It pairs a header image drawn from the model,
 * given as background content, with the scaffolded body given as foreground content, both inside
 * ScreenWithBackground on the surface colour. All of its parameters except the surface colour and
 * header image go directly to HearingAidsScaffold.
 */
package mpj.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import mpj.ui.compose.AppColors
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.screens.lanremex.LanreMexScreenModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HearingAidsScreen(
    modifier: Modifier,
    model: LanreMexScreenModel,
    onBackClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    onQuinaryClick: () -> Unit,
    onSenaryClick: () -> Unit,
    onSeptenaryClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // The same model feeds both the header image and the body, so a single model instance drives
    // both layers.
    ScreenWithBackground(
        color = AppColors.Surface,
        backgroundContent = { drawHeaderImage(model = model) },
        content = {
            HearingAidsScaffold(
                modifier = modifier,
                model = model,
                onBackClick = onBackClick,
                onHeaderClick = onHeaderClick,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onTertiaryClick = onTertiaryClick,
                onQuaternaryClick = onQuaternaryClick,
                onQuinaryClick = onQuinaryClick,
                onSenaryClick = onSenaryClick,
                onSeptenaryClick = onSeptenaryClick,
                scope = scope,
                sheetState = sheetState
            )
        }
    )
}

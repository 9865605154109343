/*
 * Wraps the hearing-aids body in a Material Scaffold whose top bar carries the back action. Every
 * click callback, the model, the coroutine scope and the sheet state pass through unchanged to
 * HearingAidsContent. The scaffold adds only the app bar, a transparent background and the inner
 * padding.
 */
package mpj.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import mpj.ui.screens.lanremex.LanreMexScreenModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HearingAidsScaffold(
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
    // The paddingValues the Scaffold supplies reserve room for the top bar. Passing them on stops
    // the first card from drawing underneath the bar, and the transparent background lets whatever
    // sits behind the scaffold show through.
    Scaffold(
        modifier = modifier,
        topBar = { drawAppBar(onBackClick) },
        backgroundColor = Color.Transparent
    ) { paddingValues ->
        HearingAidsContent(
            paddingValues = paddingValues,
            model = model,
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
}

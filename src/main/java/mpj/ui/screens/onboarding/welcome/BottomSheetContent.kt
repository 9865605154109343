/*
 * Shows the privacy notice inside a modal bottom sheet, under a top bar whose close button hides
 * that sheet. The caller supplies both the scope and the sheet state, so the close button acts on
 * the same sheet the caller opened. hide() suspends while the sheet animates, so it runs inside
 * scope.launch.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.R

class BottomSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * As a ColumnScope extension, this can only be called where a ColumnScope receiver is in
     * scope, such as a sheet content lambda.
     */
    @Composable
    fun ColumnScope.composeBottomSheetContent() {
        // The 0.94 fraction leaves 6% of the available height unfilled.
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.94f),
            topBar = {
                TopAppBar(
                    title = {},
                    actions = {
                        IconButton(onClick = { scope.launch { sheetState.hide() } }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            Text(
                text = stringResource(R.string.privacy_notice_text),
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

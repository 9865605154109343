/*
 * Draws the privacy notice step of onboarding: a heading, two paragraphs each followed by a
 * tappable row that opens its own modal bottom sheet, and a full-width continue button pinned to
 * the bottom. All state comes from the caller. It passes a Boolean MutableState that gates the
 * button, the two sheet states and the coroutine scope used to show them, so the sheets must be
 * hosted outside this composable.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.NavigationArrow

/**
 * Stateless body that reads isChecked but never writes it, so whatever sets the flag must live
 * with the caller; being private, it is callable only from this file.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PrivacyNoticeScreenBody(
    modifier: Modifier,
    onContinueClick: () -> Unit,
    isChecked: MutableState<Boolean>,
    scope: CoroutineScope,
    firstSheetState: ModalBottomSheetState,
    secondSheetState: ModalBottomSheetState
) {
    // Scaffold passes its content the padding left over by the top and bottom bars, and the Column
    // applies it so the text does not sit under the app bar or the button.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(title = {})
        },
        bottomBar = {
            Button(
                onClick = onContinueClick,
                enabled = isChecked.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The button reads isChecked.value during composition, so changing that state
                // recomposes it; while the value is false the button is disabled and taps never
                // reach onContinueClick.
                Text(text = stringResource(R.string.privacy_notice_continue))
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The heading is centred as a block by align inside the Column, while TextAlign.Start
            // only sets where its lines sit if the text wraps.
            Text(
                text = stringResource(R.string.privacy_notice_heading),
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h3.copy(
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.3.sp
                )
            )
            // Body paragraphs share the horizontal screen padding from resources, while the
            // vertical gaps are fixed dp values.
            Text(
                text = stringResource(R.string.privacy_notice_first_text),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.screen_padding_horizontal))
                    .padding(top = 17.dp),
                style = MaterialTheme.typography.body2
            )
            // Tapping the row or its arrow opens the first bottom sheet
            Row(
                modifier = Modifier
                    .clickable { scope.launch { firstSheetState.show() } }
                    .padding(horizontal = dimensionResource(R.dimen.screen_padding_horizontal))
                    .padding(top = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.privacy_notice_first_link),
                    modifier = Modifier.padding(end = 16.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2
                )
                // show() is a suspend function that runs the sheet animation, so every click
                // handler launches it in the caller's scope rather than calling it directly.
                NavigationArrow(onClick = { scope.launch { firstSheetState.show() } })
            }
            // The second paragraph and its row repeat the layout of the first pair, with the same
            // paddings and typography.
            Text(
                text = stringResource(R.string.privacy_notice_second_text),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.screen_padding_horizontal))
                    .padding(top = 17.dp),
                style = MaterialTheme.typography.body2
            )
            // Tapping the row or its arrow opens the second bottom sheet
            Row(
                modifier = Modifier
                    .clickable { scope.launch { secondSheetState.show() } }
                    .padding(horizontal = dimensionResource(R.dimen.screen_padding_horizontal))
                    .padding(top = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.privacy_notice_second_link),
                    modifier = Modifier.padding(end = 16.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2
                )
                // The two sheet states are independent, so nothing here hides the first sheet
                // before the second is shown.
                NavigationArrow(onClick = { scope.launch { secondSheetState.show() } })
            }
        }
    }
}

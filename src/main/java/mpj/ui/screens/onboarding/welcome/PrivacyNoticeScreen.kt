/*
 * Builds a privacy-notice screen from two nested bottom-sheet layouts: the outer sheet shows the
 * full privacy notice text and the inner sheet shows a privacy warning text, with the main content
 * placed inside both. Each sheet gets its own state, and its close button hides it through one
 * shared coroutine scope. The acceptance flag is held here and handed to the main content together
 * with a setter, both sheet states and the scope.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.n
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import mpj.ui.theme.AppTheme
import mpj.ui.compose.AppTopBar
import mpj.ui.compose.ScreenWithBottomSheet
import mpj.ui.compose.rememberModalSheetState
import mpj.ui.compose.rememberMutableState
import mpj.ui.compose.DevicePreviews

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrivacyNoticeScreen(
    onAgreeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Separate states let each sheet be shown or hidden on its own.
    val modalBottomSheetState = rememberModalSheetState()
    val warningBottomSheetState = rememberModalSheetState()
    val scope = rememberCoroutineScope()
    // Starts false; the main content changes it only through onAcceptedChange, so this screen owns
    // the value.
    var isAccepted by rememberMutableState(false)

    ScreenWithBottomSheet(
        sheetContent = {
            Scaffold(
                modifier = Modifier
                    .n()
                    .i(0.94f),
                topBar = {
                    AppTopBar(
                        title = "",
                        onNavigationClick = { scope.launch { modalBottomSheetState.k() } },
                        showCloseButton = true
                    )
                }
            ) { PrivacyNoticeText() }
        },
        sheetState = modalBottomSheetState
    ) {
        // Nesting the warning layout inside the notice layout's content lets both sheets share the
        // same main content.
        ScreenWithBottomSheet(
            sheetContent = {
                Scaffold(
                    modifier = Modifier
                        .n()
                        .i(0.94f),
                    topBar = {
                        AppTopBar(
                            title = "",
                            onNavigationClick = { scope.launch { warningBottomSheetState.k() } },
                            showCloseButton = true
                        )
                    }
                ) { PrivacyWarningText() }
            },
            sheetState = warningBottomSheetState
        ) {
            // The notice sheet state is passed under the name sheetState, beside the warning
            // state.
            composeScaffold(
                modifier = modifier,
                onAgreeClick = onAgreeClick,
                isAccepted = isAccepted,
                onAcceptedChange = { isAccepted = it },
                scope = scope,
                sheetState = modalBottomSheetState,
                warningBottomSheetState = warningBottomSheetState
            )
        }
    }
}

@DevicePreviews
@Composable
private fun PrivacyNoticeScreenPreview() {
    // The preview passes a no-op agree callback inside AppTheme.
    AppTheme {
        PrivacyNoticeScreen(onAgreeClick = {})
    }
}

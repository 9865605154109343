/*
 * Builds the profile screen from two modal bottom sheets nested around a background screen: the
 * outer one offers a profile-picture chooser and the inner one offers appearance choices. Both
 * sheets start hidden and are opened or closed by coroutines launched from one remembered scope,
 * because show and hide must run in a coroutine. Clicks in the profile details set the chooser
 * mode and open the matching sheet.
 */
package mpj.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.AppColors
import mpj.ui.compose.ChooserState
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.screens.profile.ProfileScreenState
import mpj.ui.theme.Theme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileContent(
    screenState: ProfileScreenState,
    onBackground: (CustomBackground) -> Unit,
    onTheme: (Theme) -> Unit,
    onNameChanged: (String) -> Unit,
    onSubjectsClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onAppearanceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Click and dismiss callbacks are not coroutines, so they launch the sheet show and hide calls
    // in this scope.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Each sheet has its own state, so either can be opened or dismissed without the other.
    val pictureSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Remembered across recompositions; every picture click overwrites it before the sheet opens.
    var chooser by remember {
        mutableStateOf(ChooserState.SelectOnly)
    }

    ScreenWithBottomSheet(
        sheetContent = {
            ProfilePictureSheet(
                chooser = chooser,
                onDismiss = { scope.launch { pictureSheetState.hide() } }
            )
        },
        modifier = modifier,
        sheetState = pictureSheetState
    ) {
        ScreenWithBottomSheet(
            sheetContent = {
                AppearanceSheet(
                    onBackground = onBackground,
                    onTheme = onTheme,
                    onDismiss = { scope.launch { sheetState.hide() } }
                )
            },
            sheetState = sheetState
        ) {
            ScreenWithBackground(
                backgroundColor = AppColors.ProfileBackground,
                topBar = { ProfileAppBar() }
            ) {
                // With profilePicture null, takeIf keeps SelectOnly; with a picture set, takeIf
                // returns null and the elvis falls back to SelectOrDelete.
                ProfileDetails(
                    state = screenState,
                    onNameChanged = onNameChanged,
                    onPictureClick = {
                        // Deleting is only offered when a profile picture is already set
                        chooser = ChooserState.SelectOnly.takeIf { screenState.profilePicture == null }
                            ?: ChooserState.SelectOrDelete
                        scope.launch {
                            // The chooser is assigned before this launch, so the sheet opens in
                            // the mode just chosen.
                            pictureSheetState.show()
                        }
                    },
                    onSubjectsClick = onSubjectsClick,
                    onAppearanceClick = {
                        onAppearanceClick()
                        scope.launch {
                            // The caller's onAppearanceClick runs first; the sheet then opens
                            // without waiting for it.
                            sheetState.show()
                        }
                    },
                    onSignOutClick = onSignOutClick
                )
            }
        }
    }
}

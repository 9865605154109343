/*
 * Builds the profile screen as a bottom-sheet layout, with a chooser in the icon slot and the
 * profile editor in the content slot. Both children get the same remembered chooser state, sheet
 * state and scope, so they act on one sheet. Callbacks pass straight from the constructor to the
 * children.
 */
package mpj.ui.screens

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import kotlinx.coroutines.CoroutineScope
import mpj.domain.customization.CustomBackground
import mpj.ui.compose.ChooserState
import mpj.ui.compose.rememberChooserState
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.compose.toPx
import mpj.ui.screens.profile.ProfileScreenState
import mpj.ui.theme.Theme

/**
 * Two sheet states are held: sheetState drives the outer sheet and goes to both children, while
 * contentSheetState goes only to the editor.
 */
internal class ProfileSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val onFirstAction: (Int) -> Unit,
    private val onSecondAction: (Int) -> Unit,
    private val onThirdAction: () -> Unit,
    private val contentSheetState: ModalBottomSheetState,
    private val onBackgroundSelected: (CustomBackground) -> Unit,
    private val onThemeSelected: (Theme) -> Unit,
    private val selectedIndex: Int,
    private val profileState: ProfileScreenState,
    private val onNameChanged: (String) -> Unit,
    private val onAction1: () -> Unit,
    private val onAction2: () -> Unit,
    private val count: Int,
    private val onAction3: () -> Unit
) {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun composeSheet() {
        // Created once here and handed to both children, so the chooser and the editor share one
        // chooser state.
        val persistedChooserMutableStateFor = rememberChooserState(ChooserState.SelectOnly)
        // The default sheet height is converted to pixels and truncated to whole pixels for the
        // chooser.
        val sheetHeightPx = toPx(getDefaultSheetHeight()).toInt()

        // Generic callbacks are renamed on the way: onAction1, onAction2 and onAction3 become
        // onEmail, onSaveClick and onSuccess, while selectedIndex and count become currentTheme
        // and currentThemeValue.
        ScreenWithBottomSheet(
            iconContent = {
                ProfileChooserContent(
                    persistedChooserMutableStateFor,
                    scope,
                    sheetState,
                    onFirstAction,
                    sheetHeightPx,
                    onSecondAction,
                    onThirdAction
                ).composeChooser()
            },
            bottomSheetState = sheetState,
            content = {
                ProfileBottomSheetScreen(
                    contentSheetState = contentSheetState,
                    onBackgroundSelected = onBackgroundSelected,
                    onThemeSelected = onThemeSelected,
                    currentTheme = selectedIndex,
                    scope = scope,
                    state = profileState,
                    onNameChanged = onNameChanged,
                    onEmail = onAction1,
                    onSaveClick = onAction2,
                    currentThemeValue = count,
                    chooserState = persistedChooserMutableStateFor,
                    sheetState = sheetState,
                    onSuccess = onAction3
                ).composeScreen()
            }
        )
    }
}

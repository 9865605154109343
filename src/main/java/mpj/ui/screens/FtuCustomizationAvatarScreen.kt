/*
 * Renders the avatar step of first-time customization: a message with the username, the selected
 * image, a button that opens an image chooser in a bottom sheet, and a skip button. One local flag
 * drives the sheet through a launched effect. Chooser results go straight to the caller, so the
 * shown image and the chooser mode depend only on the selectedImage passed in. A camera-permission
 * dialog is drawn over the screen while showCameraPermissionsAlert is true.
 */
package mpj.ui.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ChooserState
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ImageChooser
import mpj.ui.compose.SelectionResult
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.ButtonBigPrimaryLight
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.model.AlertDialogModel

/**
 * Sheet visibility is the only state kept here; every user action is reported through the
 * callbacks, and the chosen image is not stored.
 */
@Composable
fun FtuCustomizationAvatarScreen(
    username: String,
    selectedImage: String?,
    onImageOptionClick: (SelectionResult) -> Unit,
    onCameraPermissionsCancelClick: () -> Unit,
    onCameraPermissionsOkClick: () -> Unit,
    onSkipClick: () -> Unit,
    showCameraPermissionsAlert: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NamedScreen("ftu_customization_avatar") {
        ScreenWithBackground {
            // True means hidden and false means shown, as the effect below applies it, so starting
            // at true keeps the sheet closed on first composition.
            var isSheetVisible by rememberMutableStateOf(true)
            // The lambda passed to the sheet state sets the flag to true, so whenever the state
            // invokes it the effect hides the sheet.
            val sheetState = rememberMyBottomSheetState { isSheetVisible = true }

            // Keep the bottom sheet in sync with the flag
            LaunchedEffect(isSheetVisible) {
                // The effect restarts only when the flag changes: tapping choose image turns true
                // into false and shows the sheet, and picking an option turns it back to true and
                // hides it.
                if (isSheetVisible) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }

            // The chooser sets the flag to true before forwarding the result, so the sheet closes
            // whichever option is picked.
            ScreenWithBottomSheet(
                sheetContent = {
                    ImageChooser(
                        state = when (selectedImage) {
                            // nothing to delete while no image is selected
                            null -> ChooserState.SelectOnly
                            else -> ChooserState.SelectOrDelete
                        },
                        onClick = { result ->
                            isSheetVisible = true
                            onImageOptionClick(result)
                        },
                    )
                },
                sheetState = sheetState,
            ) {
                // Choose image toggles the flag instead of setting it, so a second tap while the
                // sheet is open closes it again.
                FtuCustomizationScaffold(
                    modifier = modifier,
                    topBar = {
                        SmallBlackTopAppBar(
                            title = stringResource(R.string.ftu_customization_avatar_title),
                            onBackIconClick = onBackClick,
                        )
                    },
                    bottom = {
                        ButtonBigPrimaryDark(
                            text = stringResource(R.string.ftu_customization_avatar_choose_image),
                            onClick = {
                                isSheetVisible = !isSheetVisible
                            },
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                        )
                        ButtonBigPrimaryLight(
                            text = stringResource(R.string.ftu_customization_skip),
                            onClick = onSkipClick,
                            modifier = Modifier.padding(BottomPaddingValues),
                        )
                    },
                ) {
                    Text(
                        text = stringResource(R.string.ftu_customization_avatar_message, username),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2,
                    )

                    // The two equal-weight spacers split the leftover space evenly, which keeps
                    // the image midway between the message and the end of the content.
                    Spacer(Modifier.weight(1f))
                    // Crossfade animates each change of selectedImage, including changes to or
                    // from null.
                    Crossfade(selectedImage) { image ->
                        ComposableSingletonsFtuCustomizationAvatarScreenKt1.lambda1(image)
                    }
                    Spacer(Modifier.weight(1f))
                }
            }

            // The dialog is composed only while the caller passes true; confirm and cancel are
            // forwarded unchanged, and nothing here clears the flag.
            if (showCameraPermissionsAlert) {
                AlertDialog(
                    onConfirmClick = onCameraPermissionsOkClick,
                    onCancelClick = onCameraPermissionsCancelClick,
                    model = AlertDialogModel.CAMERA_PERMISSIONS_REQUIRED,
                )
            }
        }
    }
}

/**
 * Previews the screen with no image selected, so the chooser offers selection only and the
 * permission dialog stays off.
 */
@DevicePreviews
@Composable
private fun FtuCustomizationAvatarScreenPreview() {
    AppTheme {
        FtuCustomizationAvatarScreen(
            username = "Sample User",
            selectedImage = null,
            onImageOptionClick = {},
            onSkipClick = {},
            showCameraPermissionsAlert = false,
            onCameraPermissionsCancelClick = {},
            onCameraPermissionsOkClick = {},
            onBackClick = {},
        )
    }
}

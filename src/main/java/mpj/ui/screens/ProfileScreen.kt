/*
 * Shows and edits the child's profile from the state of ProfileViewModel, whose attach and detach
 * follow this screen's time in composition. A tap on the avatar sets the shared chooser state and
 * opens the bottom sheet, and the sheet's callbacks call the model to take, pick or delete the
 * picture. The name stays in a local field and goes to the model only on the keyboard's Done,
 * while theme and background changes go to the model at once.
 */
package mpj.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.compose.ChooserState
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.UserAvatar
import mpj.ui.compose.local.LocalPermissionRequesterProvider
import mpj.ui.compose.screen.ScreenWithBottomSheet
import mpj.ui.di.provideProfileFactory
import mpj.ui.screens.profile.ProfileViewModel
import mpj.ui.theme.AppTheme

/**
 * The child's profile: picture (camera, gallery or delete from the chooser sheet), name, parental
 * control, theme and background. The camera asks its permission first; when it can no longer be
 * asked, [navigateToCustomPermissionDialog] explains where to grant it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun profileScreen(
    navigateBack: () -> Unit,
    navigateToForgotPinCode: () -> Unit,
    navigateToParentalControl: () -> Unit,
    navigateToCustomPermissionDialog: () -> Unit,
    viewModel: ProfileViewModel = viewModel(factory = ProfileViewModel.provideProfileFactory(LocalContext.current)),
) {
    // Recomposes on each new uiState value, and everything below reads this snapshot.
    val state by viewModel.uiState.collectAsState()
    // Keyed on the model: onAttach runs when the screen enters composition or the model instance
    // changes, and onDetach runs before the next onAttach or when the screen leaves, so the two
    // calls come in pairs.
    DisposableEffect(viewModel) {
        viewModel.onAttach()
        onDispose { viewModel.onDetach() }
    }
    // Bound to this composition, so the sheet animations and the camera request launched in it are
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // Starts closed; show and hide suspend, which is why each change in this file goes through
    // scope.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Passed to the sheet content and set by the avatar click just before the sheet opens.
    val chooser = remember { mutableStateOf(ChooserState.SelectOnly) }
    // May be null, so the camera path passes cameraPermissions through a safe call.
    val permissions = LocalPermissionRequesterProvider.current
    // The picture is cropped to the size the avatar is drawn at.
    val pictureSize = with(LocalDensity.current) { 250.dp.roundToPx() }

    // ChooserSheetContent builds the sheet content, which is then invoked with the sheet's own
    // receiver.
    ScreenWithBottomSheet(
        sheetContent = {
            ChooserSheetContent(
            chooser, scope, sheetState,
            onCamera = { size ->
                scope.launch {
                    requestPermissionAndRefresh(permissions?.cameraPermissions, viewModel, size, navigateToCustomPermissionDialog)
                }
            },
            pictureSize,
            onGallery = { size -> viewModel.onGalleryClick(size) },
            onDelete = {
                scope.launch { sheetState.hide() }
                viewModel.onDeleteImage()
            },
        )(this)
        },
        sheetState = sheetState,
    ) {
        // The whole page scrolls, which is why ThemeSelectionView below is told not to scroll; the
        // children are centred and spaced 16 dp apart.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SmallBlackTopAppBar(title = stringResource(R.string.profile_title), onBackIconClick = navigateBack)
            // A set picture is loaded asynchronously from its string with Coil; with none, the
            // current theme's placeholder is drawn.
            UserAvatar(
                painter = state.profilePicture?.let { rememberAsyncImagePainter(it) }
                    ?: painterResource(AppTheme.pictures.avatarPlaceholder()),
                onClick = {
                    // Deleting is offered only when a picture is set.
                    chooser.value = if (state.profilePicture == null) ChooserState.SelectOnly else ChooserState.SelectOrDelete
                    scope.launch { sheetState.show() }
                },
                size = 120.dp,
            )
            // Gets the saved name and the model's setter; the field keeps its own edits until
            // Done.
            ProfileName(state.name, viewModel::onNameChanged)
            // Shows the model's parental control flag; the flag is changed on the screen that the
            // button below opens.
            Text(
                stringResource(
                    if (state.isParentalControlEnabled) R.string.profile_parental_control_on
                    else R.string.profile_parental_control_off
                )
            )
            TextButton(onClick = navigateToParentalControl) {
                Text(stringResource(R.string.parental_control))
            }
            Text(stringResource(R.string.profile_appearance))
            // Both selections are read from state and each change goes straight to the model, so
            // the view shows what the model holds rather than the last tap.
            ThemeSelectionView(
                scrollable = false,
                onBackgroundChanged = viewModel::onBackground,
                onThemeCardClick = viewModel::onTheme,
                selectedTheme = state.theme,
                selectedColor = state.background,
            )
        }
    }
}

/** The name is saved when typing is done (the keyboard's Done). */
@Composable
private fun ProfileName(saved: String, onNameChanged: (String) -> Unit) {
    // Keyed on saved: when the model's name changes, the field resets to it and any unsaved typing
    // is lost. Typing " Ann " and pressing Done sends "Ann", and the field then shows "Ann" if the
    // model stores it.
    var name by remember(saved) { mutableStateOf(saved) }
    val focusManager = LocalFocusManager.current
    // Edits stay local, so leaving the field without Done saves nothing.
    OutlinedTextField(
        value = name,
        onValueChange = { name = it },
        label = { Text(stringResource(R.string.profile_name_label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            onNameChanged(name.trim())
            focusManager.clearFocus()
        }),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    )
}

/*
 * Renders the hearing-device customization screen from a view model's UI state. CustomizeScreen
 * collects that state and hands it to CustomizeScreenContent, which draws the device preview
 * through CustomDevice, a name editor with validation, and body and hook color pickers. User
 * actions go back to the view model through method references. Two LaunchedEffects show
 * connection-lost and connection-restored snackbars and clear shimmer or dialogs once one is
 * dismissed. CustomizeScreen owns the ScaffoldState and passes it down, so the snackbars it
 * launches appear in the content's SnackbarHost.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.AppResources
import mpj.ui.compose.AppColors
import mpj.ui.compose.BlackTopAppBar
import mpj.ui.compose.ColorSelector
import mpj.ui.compose.DeviceNamePreference
import mpj.ui.compose.TextStyles
import mpj.ui.compose.toPx
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.shimmer
import mpj.ui.di.provideCustomizeFactory
import mpj.ui.screens.customize.CustomizationSpec
import mpj.ui.screens.customize.CustomizeScreenState
import mpj.ui.screens.customize.CustomizeViewModel

/**
 * Draws the left and right devices in a ConstraintLayout, each with a body image and a hook image.
 * An unavailable side is set to Gone, and the two decorations are shown only while at least one
 * body image URI is non-null.
 */
@Composable
private fun CustomDevice(
    spec: CustomizationSpec,
    isLeftAvailable: Boolean,
    isRightAvailable: Boolean,
    showShimmer: Boolean,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Four references, one for each constrained child below.
        val (leftDevice, rightDevice, leftDecoration, rightDecoration) = createRefs()

        // graphicsLayer translation moves only the drawing, not the layout slot, so each 260dp
        // image is drawn 60dp toward the other side of where the constraints place it.
        HearingDeviceImage(
            modifier = Modifier
                .constrainAs(leftDevice) {
                    top.linkTo(parent.top)
                    absoluteLeft.linkTo(parent.absoluteLeft)
                    // goneMargin is used only while rightDevice is Gone, so a lone left device
                    // keeps 150dp on its right instead of sitting against the collapsed anchor.
                    absoluteRight.linkTo(rightDevice.absoluteLeft, goneMargin = 150.dp)
                    visibility = if (isLeftAvailable) Visibility.Visible else Visibility.Gone
                    width = Dimension.value(260.dp)
                    height = Dimension.value(260.dp)
                }
                .shimmer(showShimmer)
                .graphicsLayer(translationX = 60.dp.toPx()),
            model = spec.leftBodyImageUri,
            secondaryModel = spec.leftHookImageUri,
            contentDescription = null,
        )

        // The right device is drawn mirrored.
        HearingDeviceImage(
            modifier = Modifier
                .constrainAs(rightDevice) {
                    // Mirrored with scaleX = -1, and its translation is negative, so it is drawn
                    // 60dp toward the left device, matching the left device's shift toward it.
                    top.linkTo(parent.top)
                    absoluteRight.linkTo(parent.absoluteRight)
                    // Same fallback as the left side but with 172dp, used only while leftDevice is
                    // Gone.
                    absoluteLeft.linkTo(leftDevice.absoluteRight, goneMargin = 172.dp)
                    visibility = if (isRightAvailable) Visibility.Visible else Visibility.Gone
                    width = Dimension.value(260.dp)
                    height = Dimension.value(260.dp)
                }
                .shimmer(showShimmer, true)
                .graphicsLayer(scaleX = -1f, translationX = -60.dp.toPx()),
            model = spec.rightBodyImageUri,
            secondaryModel = spec.rightHookImageUri,
            contentDescription = null,
        )

        // Only the body URIs are checked, so hook images alone do not make the decorations
        // visible.
        val anyImagePresent = (spec.leftBodyImageUri != null || spec.rightBodyImageUri != null)

        // The left decoration's right edge is pinned to the left device's left edge, then drawn
        // 174dp right and 36dp down by graphicsLayer, placing it over the device image without
        // changing layout.
        Image(
            modifier = Modifier
                .constrainAs(leftDecoration) {
                    top.linkTo(parent.top)
                    absoluteRight.linkTo(leftDevice.absoluteLeft)
                    visibility = if (anyImagePresent) Visibility.Visible else Visibility.Gone
                    width = Dimension.value(58.dp)
                    height = Dimension.value(79.dp)
                }
                .graphicsLayer(translationX = 174.dp.toPx(), translationY = 36.dp.toPx()),
            painter = painterResource(AppResources.Drawables.customize_decoration_left),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )

        Image(
            modifier = Modifier
                .constrainAs(rightDecoration) {
                    // The right decoration starts 7dp lower through its margin, then graphicsLayer
                    // draws it 170dp left and 24dp down from its slot beside the right device.
                    top.linkTo(parent.top, margin = 7.dp)
                    absoluteLeft.linkTo(rightDevice.absoluteRight)
                    visibility = if (anyImagePresent) Visibility.Visible else Visibility.Gone
                    width = Dimension.value(55.dp)
                    height = Dimension.value(94.dp)
                }
                .graphicsLayer(translationX = -170.dp.toPx(), translationY = 24.dp.toPx()),
            painter = painterResource(AppResources.Drawables.customize_decoration_right),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )

        // With both sides visible, the packed chain groups the two devices together and centres
        // the pair. With one side Gone, its position comes from the parent links and the
        // goneMargin values instead.
        if (isLeftAvailable && isRightAvailable)
            createHorizontalChain(leftDevice, rightDevice, chainStyle = ChainStyle.Packed)
    }
}

/**
 * The default view model is built from a factory that takes the current context, so callers may
 * pass their own model.
 */
@Composable
fun CustomizeScreen(
    model: CustomizeViewModel = viewModel(factory = CustomizeViewModel.provideCustomizeFactory(context = LocalContext.current)),
    onBackPressed: () -> Unit,
) {
    NamedScreen("customize") {
        Screen(model) {
            // Reading .value of collectAsState makes this block recompose each time uiState emits
            // a new state.
            val state = model.uiState.collectAsState().value

            // Remembered across recompositions and shared with the content, so snackbars shown
            // here use the same host as the Scaffold.
            val scaffoldState = rememberScaffoldState()

            CustomizeScreenContent(
                state = state,
                scaffoldState = scaffoldState,
                onDeviceNameConfirmed = model::onDeviceNameConfirmed,
                onBackPressed = onBackPressed,
                onDeviceHookColorSelected = model::onHookColorSelected,
                onDeviceBodyColorSelected = model::onBodyColorSelected,
            )

            // The dialog is composed only while the state carries one, and disappears once
            // alertDialog becomes null.
            state.alertDialog?.also {
                AlertDialog(onConfirmClick = model::onAlertDialogClick, model = it)
            }

            // stringResource is composable and cannot be called inside the LaunchedEffect
            // coroutine, so the text is resolved here first.
            val connectionLostMessage = stringResource(AppResources.Strings.customize_connection_lost_message)
            // Keyed on the flag, so the coroutine restarts each time the flag changes. When it
            // turns false, the running coroutine is cancelled, and a pending showSnackbar is
            // cancelled with it.
            LaunchedEffect(state.showConnectionLostMessage) {
                if (state.showConnectionLostMessage) {
                    // showSnackbar suspends until the snackbar ends. Snackbars on the same host
                    // are shown one after another, so this one may wait behind the restored
                    // message.
                    val result = scaffoldState.snackbarHostState.showSnackbar(
                        message = connectionLostMessage,
                    )
                    // No action label is passed, so the only result handled here is Dismissed. It
                    // triggers clearShimmer in the view model.
                    if (result == SnackbarResult.Dismissed) {
                        model.clearShimmer()
                    }
                }
            }

            // Resolved outside the effect for the same reason as the connection-lost message.
            val connectionRestoredMessage = stringResource(AppResources.Strings.customize_connection_restored_message)
            LaunchedEffect(state.showConnectionRestoredMessage) {
                if (state.showConnectionRestoredMessage) {
                    val result = scaffoldState.snackbarHostState.showSnackbar(
                        message = connectionRestoredMessage,
                    )
                    // On dismissal of the restored message, dialogs are cleared rather than the
                    // shimmer.
                    if (result == SnackbarResult.Dismissed) {
                        model.clearDialogs()
                    }
                }
            }
        }
    }
}

/**
 * Stateless: everything shown comes from state, and every change is reported through the
 * callbacks.
 */
@Composable
fun CustomizeScreenContent(
    state: CustomizeScreenState,
    scaffoldState: ScaffoldState,
    onDeviceNameConfirmed: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDeviceHookColorSelected: (Long) -> Unit,
    onDeviceBodyColorSelected: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The snackbar host passed in receives scaffoldState's host state, which CustomizeScreen's
    // effects use to show messages.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            BlackTopAppBar(
                title = stringResource(AppResources.Strings.customize_title),
                onBackIconClick = onBackPressed,
                hasBackIcon = true,
            )
        },
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = Color.White,
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CustomDevice(
                spec = state.customizationSpec,
                isLeftAvailable = state.isLeftAvailable,
                isRightAvailable = state.isRightAvailable,
                showShimmer = state.shouldShowShimmer
            )

            // The validate lambda is not composable, so the strings are looked up through
            // Resources captured here instead of stringResource.
            val resources = LocalContext.current.resources

            val spec = state.customizationSpec

            DeviceNamePreference(
                deviceModel = spec.deviceName,
                hint = stringResource(AppResources.Strings.customize_device_name_hint),
                padding = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = dimensionResource(AppResources.Dimens.screen_horizontal_padding)),
                onDeviceNameConfirmed = onDeviceNameConfirmed,
                validate = {
                    when {
                        // A name made only of spaces, such as "   ", counts as blank and yields
                        // the empty error.
                        it.isBlank() -> resources.getString(AppResources.Strings.device_name_empty_error)
                        // Length counts UTF-16 chars: a 15-character name gets the too-long error,
                        // while 14 passes. Returning null means the name is valid.
                        it.length > 14 -> resources.getString(AppResources.Strings.device_name_too_long_error)
                        else -> null
                    }
                }
            )

            // A picker appears only when there is a choice: with zero or one body color it is
            // hidden, unless placeholders are being shown.
            val showBodyPicker = spec.bodyColors.size > 1
            val showHookPicker = spec.hookColors.size > 1

            // In placeholder mode the section is shown even with an empty color list, so the
            // layout keeps its shape while data loads.
            if (showBodyPicker || state.shouldShowPlaceholders) {
                Text(
                    text = stringResource(AppResources.Strings.customize_body_color_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .padding(horizontal = dimensionResource(AppResources.Dimens.screen_horizontal_padding)),
                    color = AppColors.Muted,
                    style = TextStyles.bodyText
                )

                val horizontalPadding = dimensionResource(AppResources.Dimens.screen_horizontal_padding)
                // expandItems follows the placeholder flag and showPlaceholder follows the shimmer
                // flag, so the two states can differ.
                ColorSelector(
                    selectedColor = spec.selectedBodyColor,
                    colors = spec.bodyColors,
                    onClick = onDeviceBodyColorSelected,
                    expandItems = state.shouldShowPlaceholders,
                    showPlaceholder = state.shouldShowShimmer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 12.dp)
                )
            }

            // The divider only separates two visible pickers. In placeholder mode both pickers are
            // shown, so it appears then as well.
            if ((showHookPicker && showBodyPicker) || state.shouldShowPlaceholders) {
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    color = AppColors.Divider
                )
            }

            // Same rule as the body picker: shown for two or more hook colors, or in placeholder
            // mode.
            if (showHookPicker || state.shouldShowPlaceholders) {
                Text(
                    text = stringResource(AppResources.Strings.customize_hook_color_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .padding(horizontal = dimensionResource(AppResources.Dimens.screen_horizontal_padding)),
                    color = AppColors.Muted,
                    style = TextStyles.bodyText
                )

                val horizontalPadding = dimensionResource(AppResources.Dimens.screen_horizontal_padding)
                // Changes go to onDeviceHookColorSelected as a Long color value, as with the body
                // picker.
                ColorSelector(
                    selectedColor = spec.selectedHookColor,
                    colors = spec.hookColors,
                    onClick = onDeviceHookColorSelected,
                    showPlaceholder = state.shouldShowShimmer,
                    expandItems = state.shouldShowPlaceholders,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 12.dp)
                )
            }
        }
    }
}

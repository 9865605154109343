/*
 * Builds the remote support call screen. It stacks a full-screen view container handed to the view
 * model for the remote video, a status section that can collapse, a draggable thumbnail of the
 * local video, and a row of round call control buttons. The stateful entry point collects the view
 * model's UI state, passes it to a stateless content composable and sends the button clicks back
 * to view model methods. Dialogs and navigation are also driven from that state: when the model
 * sets an alert dialog or a navigation direction, the screen shows the dialog or calls the
 * matching navigation callback. A lifecycle observer built from the model stays registered while
 * the screen is composed.
 */
package mpj.ui.screens.zaltaro

import android.view.View
import android.widget.RelativeLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import hearing.Level
import kotlin.math.roundToInt
import zaltaro.state.ViewContainer
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.Searching
import mpj.ui.compose.toPx
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideZaltaRoCallFactory
import mpj.model.AlertDialogModel
import mpj.ui.screens.AlertDialog

/**
 * Stateful entry point. When no model is passed, one is obtained through the factory built from
 * the current context, so callers normally supply only the two navigation callbacks.
 */
@Composable
internal fun ZaltaRoCallScreen(
    model: ZaltaRoCallViewModel = viewModel(factory = ZaltaRoCallViewModel.provideZaltaRoCallFactory(LocalContext.current)),
    onNavigateUp: () -> Unit,
    onNavigateToCallEnded: () -> Unit
) {
    NamedScreen("remote_support_call") {
        Screen(model) {
            // Reading the collected value here recomposes everything below each time the model
            // emits a new state.
            val state = model.uiState.collectAsState().value
            // This keeps the display awake while the call screen is composed. It is cleared when
            // the screen leaves composition.
            val hostView = LocalView.current
            DisposableEffect(hostView) {
                hostView.keepScreenOn = true
                onDispose { hostView.keepScreenOn = false }
            }

            ZaltaRoCallScreenContent(
                state = state,
                onVideoClick = model::toggleVideo,
                onCameraClick = model::toggleCameraOrientation,
                onAudioClick = model::toggleMute,
                onHangUpClick = model::showEndCallDialog,
                onVideoViewContainer = model::setContainer
            )

            // A dialog is shown only while the state holds a model. Cancelling always clears it.
            // Confirming depends on which dialog is open.
            state.alertDialog?.let { dialogModel ->
                AlertDialog(
                    onConfirmClick = {
                        when (dialogModel) {
                            // Confirming the end-call question asks the model to close. The four
                            // failure dialogs share their own confirm handler. Any other dialog is
                            // simply cleared.
                            AlertDialogModel.REMOTE_SUPPORT_ASK_END_CALL -> model.onCloseRequested()
                            AlertDialogModel.REMOTE_SUPPORT_CALL_FAILED,
                            AlertDialogModel.REMOTE_SUPPORT_SESSION_FAILED,
                            AlertDialogModel.REMOTE_SUPPORT_HI_NOT_AVAILABLE,
                            AlertDialogModel.REMOTE_SUPPORT_HI_DISCONNECTED -> model.onCallFailedConfirmClick()
                            else -> model.clearDialog()
                        }
                    },
                    onCancelClick = model::clearDialog,
                    model = dialogModel
                )
            }

            val lifecycleOwner = LocalLifecycleOwner.current
            // The observer is rebuilt and added again only when the lifecycle owner changes. The
            // returned disposable supplies the cleanup that runs on that change or when the screen
            // leaves composition.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEffectObserver(model)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleObserverDisposable(lifecycleOwner, observer)
            }

            // The effect restarts only when the direction value changes, so the same direction set
            // twice in a row triggers navigation once. Values other than UP and CALL_ENDED do
            // nothing.
            LaunchedEffect(state.navDirection) {
                when (state.navDirection) {
                    RsNavDirection.UP -> onNavigateUp()
                    RsNavDirection.CALL_ENDED -> onNavigateToCallEnded()
                    else -> { }
                }
            }
        }
    }
}

/**
 * Stateless layout of the call screen, driven only by the given state and callbacks, which also
 * lets the preview render it. Children are layered in declaration order, so later ones draw over
 * the remote video.
 */
@Composable
internal fun ZaltaRoCallScreenContent(
    state: ZaltaRoCallScreenState,
    onVideoClick: () -> Unit,
    onCameraClick: () -> Unit,
    onAudioClick: () -> Unit,
    onHangUpClick: () -> Unit,
    onVideoViewContainer: (ViewContainer) -> Unit,
    modifier: Modifier = Modifier
) {
    // The constraints scope supplies maxWidth and maxHeight, which size the thumbnail and set its
    // drag limits.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Declared first so that it sits at the bottom of the stack, under every overlay.
        HcpVideoContainer(
            onCreated = onVideoViewContainer,
            modifier = Modifier.fillMaxSize()
        )

        // While the search is running, a spinner and a connecting message are shown 134dp below
        // the top, over the remote video area.
        if (state.isLookingForHcp) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 134.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Searching(Modifier.size(64.dp))
                Text(
                    text = stringResource(R.string.remote_support_connecting),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.screen_padding_horizontal),
                        top = 20.dp,
                        end = dimensionResource(R.dimen.screen_padding_horizontal)
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }

        // The section grows down from the top when the state is not collapsed and shrinks back
        // toward the top when it is.
        AnimatedVisibility(
            visible = !state.isDeviceSectionCollapsed,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            CallStatusContent(state).showCallStatus(this)
        }

        val clientVideoView = state.localVideoView
        if (clientVideoView != null) {
            // The thumbnail is drawn only when the local video holder carries an Android View. If
            // the cast fails, nothing is shown.
            val view = clientVideoView.view as? View
            if (view != null) {
                // Offsets are measured from the thumbnail's bottom-end resting place. They start
                // at zero and survive recomposition.
                var offsetX by remember { mutableStateOf(0f) }
                var offsetY by remember { mutableStateOf(0f) }
                // The thumbnail takes a third of the screen width with a 3:4 aspect ratio. For
                // example, a 360dp wide screen gives 120dp by 160dp.
                val width = maxWidth / 3
                val height = width * 4 / 3
                val edgePadding = 23.dp
                val bottomPadding = 120.dp
                // Drag limits keep the client video inside the screen margins
                val widthPx = width.toPx()
                // With a 360dp width, the limit is 23*2 + 120 - 360 = -194dp. Dragged fully left,
                // the thumbnail then sits 23dp from the left edge, matching its 23dp right margin.
                val minOffsetX = edgePadding.toPx() * 2 + widthPx - maxWidth.toPx()
                val heightPx = height.toPx()
                // With a 640dp height and a 160dp thumbnail, the limit is 32 + 120 + 160 - 640 =
                // -328dp. Dragged fully up, the thumbnail's top then sits 32dp below the screen
                // top.
                val minOffsetY = (32.dp + bottomPadding).toPx() + heightPx - maxHeight.toPx()

                // The audio-muted flag drives the audio-off badge, and the video-muted flag drives
                // the placeholder image that covers the video.
                ClientVideoContainer(
                    visible = state.isClientAudioMuted,
                    videoVisible = state.isClientVideoMuted,
                    modifier = Modifier
                        .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                        .padding(end = edgePadding, bottom = bottomPadding)
                        .align(Alignment.BottomEnd)
                        .size(width, height)
                        .pointerInput(Unit) {
                            detectDragGestures { change, dragAmount ->
                                change.consume()
                                // Each delta is clamped to the range minOffset..0. The thumbnail
                                // can therefore only move left and up from its start, never past
                                // the bottom-end corner.
                                offsetX = (offsetX + dragAmount.x).coerceAtMost(0f).coerceAtLeast(minOffsetX)
                                offsetY = (offsetY + dragAmount.y).coerceAtMost(0f).coerceAtLeast(minOffsetY)
                            }
                        }
                ) {
                    ShowVideoViewContent(width, height, view).showVideoView(this)
                }
            }
        }

        // Camera, video and audio buttons are enabled together by the control flag. The hang-up
        // button is enabled by itself (see ControlButtons).
        ControlButtons(
            videoEnabled = state.isClientVideoMuted,
            audioEnabled = state.isClientAudioMuted,
            cameraEnabled = state.isControlEnabled,
            onVideoClick = onVideoClick,
            onCameraClick = onCameraClick,
            onAudioClick = onAudioClick,
            onHangUpClick = onHangUpClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 23.dp)
                .padding(bottom = 32.dp)
                .fillMaxWidth()
        )
    }
}


/**
 * Hosts a RelativeLayout for the remote video and passes it, wrapped in a ViewContainer, to the
 * callback.
 */
@Composable
private fun HcpVideoContainer(
    onCreated: (ViewContainer) -> Unit,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            val layout = RelativeLayout(context)
            val viewContainer = ViewContainer(layout)
            onCreated(viewContainer)
            layout
        },
        modifier = modifier
    )
}

/**
 * Stacks, in drawing order, the video content, a placeholder that covers it when videoVisible is
 * true, and an audio-off badge at the top-start corner when visible is true.
 */
@Composable
private fun ClientVideoContainer(
    visible: Boolean,
    videoVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier) {
        content()
        AnimatedVisibility(
            visible = videoVisible,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The placeholder fills the box with the app background and keeps the drawable at its
            // own size (ContentScale.None), centred.
            Image(
                painter = painterResource(R.drawable.ic_rs_client_video_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .background(AppColors.Background)
                    .align(Alignment.Center),
                contentScale = ContentScale.None
            )
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_rs_audio_off),
                contentDescription = null
            )
        }
    }
}

/**
 * Lays out four round buttons spread across the row. The checked flags are the negation of the
 * enabled flags, so a muted stream shows its off icon.
 */
@Composable
private fun ControlButtons(
    videoEnabled: Boolean,
    audioEnabled: Boolean,
    cameraEnabled: Boolean,
    onVideoClick: () -> Unit,
    onCameraClick: () -> Unit,
    onAudioClick: () -> Unit,
    onHangUpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RsButton(RsButtonType.Video, videoEnabled.not(), cameraEnabled, onVideoClick)
        RsButton(RsButtonType.Camera, true, cameraEnabled, onCameraClick)
        RsButton(RsButtonType.Audio, audioEnabled.not(), cameraEnabled, onAudioClick)
        // Hang-up shows a single icon and stays clickable even when the other controls are
        // disabled.
        RsButton(RsButtonType.HangUp, true, true, onHangUpClick)
    }
}

/**
 * Round floating button built on a clickable Surface. CornerSize(50) is 50 percent of the size,
 * which gives a fully rounded shape. The same interaction source feeds both the Surface and the
 * default FAB elevation, so the elevation changes as the button is pressed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MyFloatingActionButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val backgroundColor = MaterialTheme.colors.secondary
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = FloatingActionButtonDefaults.elevation().elevation(interactionSource).value,
        interactionSource = interactionSource
    ) {
        // Content alpha is taken from the content colour derived from the secondary background, so
        // icons keep that colour's opacity.
        CompositionLocalProvider(LocalContentAlpha provides contentColorFor(backgroundColor).alpha) {
            Box(contentAlignment = Alignment.Center) {
                content()
            }
        }
    }
}

/**
 * White elevated card wrapping the device level content under the given title. Either level may be
 * null, as the preview shows.
 */
@Composable
internal fun DevicesContainer(
    title: String,
    leftDevice: Level?,
    rightDevice: Level?,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = Color.White,
        elevation = 8.dp
    ) {
        // Forcing left-to-right keeps the left and right device content in that order even under a
        // right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            DevicesContainerItem(title, leftDevice, rightDevice).DeviceCardContent()
        }
    }
}

/**
 * Picks the icon from the checked flag and draws it inside the round button. Clicks are passed
 * through only while enabled.
 */
@Composable
private fun RsButton(
    type: RsButtonType,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    MyFloatingActionButton(onClick = onClick, enabled = enabled, modifier = modifier) {
        val resId = when (checked) {
            true -> type.checkedImageRes()
            false -> type.uncheckedImageRes()
        }
        Image(painter = painterResource(resId), contentDescription = null)
    }
}

/**
 * Camera and HangUp map to the same drawable here as in uncheckedImageRes, so the checked flag
 * only changes the Video and Audio icons.
 */
private fun RsButtonType.checkedImageRes(): Int =
    when (this) {
        RsButtonType.Video -> R.drawable.ic_rs_video_on
        RsButtonType.Camera -> R.drawable.ic_rs_camera
        RsButtonType.Audio -> R.drawable.ic_rs_audio_on
        RsButtonType.HangUp -> R.drawable.ic_rs_hang_up
    }

private fun RsButtonType.uncheckedImageRes(): Int =
    when (this) {
        RsButtonType.Video -> R.drawable.ic_rs_video_off
        RsButtonType.Camera -> R.drawable.ic_rs_camera
        RsButtonType.Audio -> R.drawable.ic_rs_audio_off
        RsButtonType.HangUp -> R.drawable.ic_rs_hang_up
    }

/**
 * Renders the content with a default state and no-op callbacks.
 */
@Preview
@Composable
private fun ZaltaRoCallScreenContentPreview() {
    AppTheme {
        ZaltaRoCallScreenContent(
            state = ZaltaRoCallScreenState(
            ),
            onVideoClick = {},
            onCameraClick = {},
            onAudioClick = {},
            onHangUpClick = {},
            onVideoViewContainer = {},
        )
    }
}

/**
 * Renders the device card with an empty title and no levels, on a white background.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun DevicesContainerPreview() {
    AppTheme {
        DevicesContainer(
            title = "",
            leftDevice = null,
            rightDevice = null,
        )
    }
}

/*
 * Builds the home screen. HomeScreen wraps HomeScreenContent in a guide bottom sheet, and the
 * content stacks a greeting header, a remote control card, three link cards and two list rows over
 * a background image. All data comes down in one HomeScreenState, and every user action goes up
 * through callbacks that are passed through unchanged. The sheet is shown and hidden from
 * state.guideKey. The remote control card holds the volume ring, the mute toggle, per-side device
 * indicators and a row of program chips. The ring keeps its own angle, step and drag state, takes
 * new models only while no drag runs, and turns touch positions into steps with the geometry
 * helpers at the end.
 */
package mpj.ui.screens

import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import app.guide.MultiGuideScreen
import app.guide.SingleGuideScreen
import io.backgroundPainter
import kotlinx.coroutines.delay
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.BaseCard
import mpj.ui.compose.BatteryConnectivity
import mpj.domain.msdk.common.Side
import mpj.ui.compose.CardParentalControl
import mpj.ui.compose.CenteredColumn
import mpj.ui.compose.FadingEdgeLazyRow
import mpj.ui.compose.MeasuredView
import mpj.ui.compose.MultiDevicePreview
import mpj.ui.compose.ScreenWithGuides
import mpj.ui.compose.ScrollableCenteredColumn
import mpj.ui.compose.TextStyles
import mpj.ui.compose.UserAvatar
import mpj.ui.compose.ButtonSmallPrimaryDark
import mpj.ui.compose.DefaultSpacing
import mpj.ui.compose.redBadge
import mpj.ui.compose.Chip
import mpj.ui.compose.MultiGuideModelPage
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.VolumeControlModelProvider
import mpj.ui.compose.rememberMyBottomSheetState
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.compose.SingleGuideModelPage
import mpj.ui.compose.toDp
import mpj.ui.compose.toPx
import mpj.ui.compose.toSp
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel
import mpj.ui.theme.AppTheme
import app.program.Program as Program2
import program.ui.getDarkIcon
import program.ui.getLightIcon
import program.ui.getName
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Canvas angles, measured clockwise from the positive x axis because y grows downward, so 135 is
 * lower left. Sweeping 270 degrees clockwise passes over the top and ends at 45, lower right,
 * which leaves a 90 degree gap at the bottom. drawArc, the step labels and the knob all add this
 * value, so they stay aligned.
 */
private const val arcStartAngle = 135f

/**
 * Adds the guide sheet and back handling around HomeScreenContent. Only onAppFeedbackButtonClick
 * and onBottomSheetCloseClick are used here; the rest go straight to the content.
 */
@Composable
fun HomeScreen(
    state: HomeScreenState,
    onAvatarClick: () -> Unit,
    onGuideClick: () -> Unit,
    onProgramClick: (Program2) -> Unit,
    onVolumeChangeEnd: () -> Unit,
    onVolumeChange: (Int, Int) -> Unit,
    onMuteChange: (Boolean) -> Unit,
    onAdjustClick: () -> Unit,
    onDeviceStateClick: () -> Unit,
    onLanreMexClick: () -> Unit,
    onProfileClick: () -> Unit,
    onHelpClick: () -> Unit,
    onLegalInfoClick: () -> Unit,
    onAppFeedbackClick: () -> Unit,
    onAppFeedbackButtonClick: () -> Unit,
    onBottomSheetCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NamedScreen("home") {
        // Owned by this screen and driven only by the guideKey effect below.
        val sheetState = rememberMyBottomSheetState()

        // While the sheet is visible, back presses call onBottomSheetCloseClick instead of the
        // default back handling. The handler is left out in edit mode, which is how layout
        // previews render.
        if (!LocalView.current.isInEditMode && sheetState.isVisible) {
            BackHandler(onBack = onBottomSheetCloseClick)
        }

        // The bottom sheet follows the guide selected in the state.
        LaunchedEffect(state.guideKey) {
            // The effect restarts whenever guideKey changes, cancelling a show or hide still
            // running for the previous key. In this code it is the only place that calls show or
            // hide.
            if (state.guideKey == null) {
                sheetState.hide()
            } else {
                sheetState.show()
            }
        }

        // guideContent draws a page for the two guide types it knows; a null key or any other type
        // leaves the sheet empty.
        ScreenWithGuides(
            guideContent = {
                state.guideKey?.let { guideKey ->
                    when (guideKey) {
                        is MultiGuideScreen -> MultiGuideModelPage(
                            model = guideKey.model,
                            onCloseClick = onBottomSheetCloseClick,
                        )

                        is SingleGuideScreen -> SingleGuideModelPage(
                            model = guideKey.model,
                            onCloseClick = onBottomSheetCloseClick,
                            onButtonClick = onAppFeedbackButtonClick
                        )

                        else -> Unit
                    }
                }
            },
            guideState = sheetState,
        ) {
            // Every callback except the two sheet ones is forwarded, and the caller's modifier
            // goes on to the inner column.
            HomeScreenContent(
                state = state,
                onAvatarClick = onAvatarClick,
                onGuideClick = onGuideClick,
                onProgramClick = onProgramClick,
                onVolumeChangeEnd = onVolumeChangeEnd,
                onVolumeChange = onVolumeChange,
                onMuteChange = onMuteChange,
                onAdjustClick = onAdjustClick,
                onDeviceStateClick = onDeviceStateClick,
                onLanreMexClick = onLanreMexClick,
                onProfileClick = onProfileClick,
                onHelpClick = onHelpClick,
                onLegalInfoClick = onLegalInfoClick,
                onAppFeedbackClick = onAppFeedbackClick,
                modifier = modifier,
            )
        }
    }
}

/**
 * Lays out the body top to bottom. The outer modifier goes to the column, while each child gets
 * its own spacing from DefaultSpacing.
 */
@Composable
fun HomeScreenContent(
    state: HomeScreenState,
    onAvatarClick: () -> Unit,
    onGuideClick: () -> Unit,
    onProgramClick: (Program2) -> Unit,
    onVolumeChangeEnd: () -> Unit,
    onVolumeChange: (Int, Int) -> Unit,
    onMuteChange: (Boolean) -> Unit,
    onAdjustClick: () -> Unit,
    onDeviceStateClick: () -> Unit,
    onLanreMexClick: () -> Unit,
    onProfileClick: () -> Unit,
    onHelpClick: () -> Unit,
    onLegalInfoClick: () -> Unit,
    onAppFeedbackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background image is scaled to the screen width and keeps its aspect ratio, so its height
    // follows the width.
    ScreenWithBackground(
        color = AppColors.Background,
        backgroundContent = {
            Image(backgroundPainter(state.background), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        },
    ) {
        ScrollableCenteredColumn(modifier = modifier.fillMaxWidth()) {
            // statusBarsPadding keeps the greeting below the system status bar before the extra
            // 29dp gap.
            UserHeader(
                state = state,
                onAvatarClick = onAvatarClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(top = 29.dp)
                    .padding(horizontal = DefaultSpacing)
            )

            RemoteControlCard(
                state = state,
                onGuideClick = onGuideClick,
                onProgramClick = onProgramClick,
                onVolumeChangeEnd = onVolumeChangeEnd,
                onVolumeChange = onVolumeChange,
                onMuteChange = onMuteChange,
                onAdjustClick = onAdjustClick,
                onDeviceStateClick = onDeviceStateClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DefaultSpacing)
                    .padding(horizontal = DefaultSpacing)
            )

            // Each card's badge visibility comes from state.badges, one flag per card, all drawn
            // in the highlight colour.
            LanreMexCard(
                onClick = onLanreMexClick,
                modifier = Modifier
                    .padding(top = DefaultSpacing)
                    .padding(horizontal = DefaultSpacing)
                    .redBadge(
                        visible = state.badges.lanreMex,
                        color = AppColors.Highlight
                    )
            )

            YourProfileCard(
                onClick = onProfileClick,
                modifier = Modifier
                    .padding(top = DefaultSpacing)
                    .padding(horizontal = DefaultSpacing)
            )

            HelpCard(
                onClick = onHelpClick,
                modifier = Modifier
                    .padding(top = DefaultSpacing)
                    .padding(horizontal = DefaultSpacing)
                    .redBadge(
                        visible = state.badges.help,
                        color = AppColors.Highlight
                    )
            )

            // This divider and the next one frame the feedback row; the legal row below has none.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DefaultSpacing),
                color = Color.Black.copy(alpha = 0.08f)
            )

            // Passes no painter, so the row shows text only.
            ListItem(
                text = stringResource(R.string.home_app_feedback),
                onClick = onAppFeedbackClick,
                painter = null,
                modifier = Modifier.fillMaxWidth()
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(alpha = 0.08f)
            )

            ListItem(
                text = stringResource(R.string.home_legal_info),
                onClick = onLegalInfoClick,
                painter = painterResource(R.drawable.ic_legal_info),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The greeting and subtitle are stacked at the top start, and the avatar is pinned to the top end
 * of the same layout.
 */
@Composable
private fun UserHeader(
    state: HomeScreenState,
    onAvatarClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        val (greetingRef, subtitleRef, avatarRef) = createRefs()

        // The name is only appended to the greeting when there is one.
        val name = (" " + state.username).takeIf { state.username.isNotBlank() }

        // The greeting string gets the space-prefixed name or an empty string. A username of only
        // spaces counts as blank and gives an empty argument.
        Text(
            text = stringResource(R.string.home_greeting, name.orEmpty()),
            modifier = Modifier.constrainAs(greetingRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight.W500,
            letterSpacing = 0.4.sp,
            lineHeight = 40.sp
        )
        Text(
            text = stringResource(R.string.home_greeting_subtitle),
            style = MaterialTheme.typography.body2,
            color = Color.White.copy(alpha = 0.9f),
            modifier = Modifier.constrainAs(subtitleRef) {
                top.linkTo(greetingRef.bottom)
                start.linkTo(greetingRef.start)
            }
        )

        // A non-null avatarUri is loaded asynchronously; with none, the theme's placeholder
        // drawable is used.
        val painter = state.avatarUri?.let { rememberAsyncImagePainter(it) }
            ?: painterResource(AppTheme.pictures.avatarPlaceholder())

        // The profile badge sits on the avatar, and tapping the avatar calls onAvatarClick.
        UserAvatar(
            painter = painter,
            modifier = Modifier
                .constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .redBadge(visible = state.badges.profile),
            onClick = onAvatarClick,
            borderColor = Color.White.copy(alpha = 0.5f),
            size = 70.dp
        )
    }
}

/**
 * Lays out the guide and adjust buttons at the top corners, the volume control centred below them,
 * a device indicator on each side and the program chips along the bottom.
 */
@Composable
private fun RemoteControlCard(
    state: HomeScreenState,
    onGuideClick: () -> Unit,
    onProgramClick: (Program2) -> Unit,
    onVolumeChangeEnd: () -> Unit,
    onVolumeChange: (Int, Int) -> Unit,
    onMuteChange: (Boolean) -> Unit,
    onAdjustClick: () -> Unit,
    onDeviceStateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCard(modifier = modifier) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (guideRef, adjustRef, volumeRef, programsRef) = createRefs()
            // Indicator references are created separately but placed in the same layout as the
            // others.
            val (leftRef, rightRef) = createRefs()

            TextButton(
                onClick = onGuideClick,
                modifier = Modifier.constrainAs(guideRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
                Text(text = stringResource(R.string.home_guide))
            }

            // Adjusting needs the devices' advanced remote control.
            TextButton(
                onClick = onAdjustClick,
                enabled = state.isArcAvailable,
                modifier = Modifier.constrainAs(adjustRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            ) {
                Text(text = stringResource(R.string.home_adjust))
            }

            // The volume control is centred horizontally between the parent edges, directly below
            // the guide button.
            VolumeControl(
                model = state.volumeControlModel,
                onVolumeChangeEnd = onVolumeChangeEnd,
                onVolumeChange = onVolumeChange,
                onMuteChange = onMuteChange,
                modifier = Modifier.constrainAs(volumeRef) {
                    top.linkTo(guideRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            // Each side's connection, or its battery once connected, over the ring's corners; a tap opens the devices' state.
            state.hdStates.left?.let {
                // Only drawn when the left state is non-null. It is anchored under the guide
                // button at the start edge.
                BatteryConnectivity(it, Side.LEFT, Modifier.constrainAs(leftRef) {
                    top.linkTo(guideRef.bottom)
                    start.linkTo(parent.start)
                }.padding(start = DefaultSpacing).clickable(onClick = onDeviceStateClick))
            }
            state.hdStates.right?.let {
                // The right indicator is anchored under the adjust button at the end edge,
                // mirroring the left one. Both open the same device state callback.
                BatteryConnectivity(it, Side.RIGHT, Modifier.constrainAs(rightRef) {
                    top.linkTo(adjustRef.bottom)
                    end.linkTo(parent.end)
                }.padding(end = DefaultSpacing).clickable(onClick = onDeviceStateClick))
            }

            // The programs row spans the card's full width and closes off the bottom of the
            // layout.
            ProgramsRow(
                programs = state.programs,
                selectedId = state.activeProgramId,
                onProgramClick = onProgramClick,
                contentPadding = PaddingValues(horizontal = DefaultSpacing),
                modifier = Modifier.constrainAs(programsRef) {
                    top.linkTo(volumeRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )
        }
    }
}

/**
 * Shows one chip per program and marks the one whose id matches selectedId.
 */
@Composable
private fun ProgramsRow(
    programs: List<Program2>,
    selectedId: Int?,
    onProgramClick: (Program2) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // Gives -1 when selectedId is null or no program has that id. For example, ids [3, 7, 9] with
    // selectedId 7 give 1.
    val selectedIndex =
        programs.indexOfFirst { program ->
            selectedId?.let { program.id == it } ?: false
        }
    // The fallback of 0 means a missing or unknown selection starts the row at its first item.
    val initialFirstVisibleItemIndex = when {
        selectedIndex >= 0 -> {
            selectedIndex
        }

        else -> 0
    }

    // The row starts at the selected program, so the active chip is in view when the screen opens.
    FadingEdgeLazyRow(
        items = programs,
        startIndex = initialFirstVisibleItemIndex,
        contentPadding = contentPadding,
        modifier = modifier
    ) { _, program, itemModifier ->
        val isSelected =
            selectedId?.let { program.id == it } ?: false
        // The selected chip gets the light icon and every other chip gets the dark one.
        val name = program.getName()
        val painter: Painter = when {
            isSelected -> program.getLightIcon()
            else -> program.getDarkIcon()
        }

        // With no active program id, every chip is disabled, so no program can be picked.
        Chip(
            text = name,
            icon = painter,
            onClick = { onProgramClick(program) },
            modifier = itemModifier,
            enabled = selectedId != null,
            selected = isSelected
        )
    }
}

/**
 * These three cards share CardParentalControl and differ only in texts, icon and background
 * colour.
 */
@Composable
private fun LanreMexCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardParentalControl(
        description = stringResource(R.string.home_hearing_aids_card_description),
        title = stringResource(R.string.home_hearing_aids_card_title),
        backgroundColor = AppColors.Mist,
        onClick = onClick,
        modifier = modifier,
        painter = painterResource(R.drawable.ic_hearing_aids_card)
    )
}

@Composable
private fun YourProfileCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardParentalControl(
        description = stringResource(R.string.home_profile_card_description),
        title = stringResource(R.string.home_profile_card_title),
        backgroundColor = AppColors.Ink,
        onClick = onClick,
        modifier = modifier,
        painter = painterResource(R.drawable.ic_profile_card)
    )
}

@Composable
private fun HelpCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardParentalControl(
        description = stringResource(R.string.home_help_card_description),
        title = stringResource(R.string.home_help_card_title),
        backgroundColor = AppColors.Blush,
        onClick = onClick,
        modifier = modifier,
        painter = painterResource(R.drawable.ic_help_card)
    )
}

/**
 * A full-width text row with an optional trailing icon. The text takes the remaining width, which
 * pushes the icon to the end.
 */
@Composable
private fun ListItem(
    text: String,
    onClick: () -> Unit,
    painter: Painter?,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the horizontal padding is inside the touch area. The row
    // is at least 63dp tall even with short text.
    Row(
        modifier = modifier
            .heightIn(min = 63.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = DefaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = TextStyles.body2,
            modifier = Modifier.weight(1f),
            color = Color.Black.copy(alpha = 0.6f)
        )

        // Rows without a painter show no trailing image and no end gap.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp)
            )
        }
    }
}

/**
 * Volume ring with the mute toggle below it. The ring is always laid out left to right.
 */
@Composable
private fun VolumeControl(
    model: VolumeControlModel,
    onVolumeChangeEnd: () -> Unit,
    onVolumeChange: (Int, Int) -> Unit,
    onMuteChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The host view is used to play haptic feedback for volume steps and mute taps.
    val view = LocalView.current
    // Modifier.offset mirrors x in right-to-left layouts. The ring places its labels and knob with
    // x offsets computed from canvas coordinates, so it forces LTR to keep them on the drawn arc.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(modifier = modifier) {
            // Each reported step first plays a clock tick. Because Volume only reports when the
            // step changes, a drag ticks once per step.
            Volume(
                state = model.toVolumeState(),
                onVolumeChangeEnd = onVolumeChangeEnd,
                onVolumeChange = { value, max ->
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    onVolumeChange(value, max)
                }
            )
            // Aligned to the bottom centre of the box, which places it in the gap at the bottom of
            // the arc.
            Mute(
                muteActive = model.muteActive,
                muteEnabled = model.muteEnabled,
                onMuteChange = { muted ->
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onMuteChange(muted)
                },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Draggable volume arc spanning 270 degrees from [arcStartAngle], with the step numbers
 * around it and a knob at the current position.
 */
@Composable
private fun Volume(
    state: VolumeModel,
    onVolumeChangeEnd: () -> Unit,
    onVolumeChange: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The last external model the ring applied. The effect compares new models against it, so a
    // model equal to the one shown does not reset the knob.
    var currentState by rememberSaveableMutableStateOf(state)
    // The background bitmap's pixel width sets the ring's scale; the sizes below are pixels unless
    // converted with toDp.
    val background = ImageBitmap.imageResource(R.drawable.volume_background)
    val knob = ImageVector.vectorResource(
        if (state.enabled) R.drawable.ic_volume_knob else R.drawable.ic_volume_knob_disabled
    )
    // Example at 3x density with a 600px background and a 60px knob: outerSize is 660, halfSize
    // (36 + 660) / 2 = 348, volumeSize 696, radius 300 - 24 = 276 and center (348, 348).
    val knobSize = knob.defaultWidth.toPx()
    val outerSize = background.width + knobSize
    val halfSize = (12.dp.toPx() + outerSize) * 0.5f
    val padding = 8.dp.toPx()
    val radius = background.width * 0.5f - padding
    val volumeSize = halfSize + halfSize
    val center = Offset(halfSize, halfSize)
    // The arc's two ends on the same circle. In the example they are about (153, 543) and (543,
    // 543), so both ends share one y.
    val startPoint = pointOnCircle(radius, arcStartAngle.toRadians(), center)
    val endPoint = pointOnCircle(radius, 45f.toRadians(), center)
    // With 0 steps the guard avoids dividing by zero; the knob then stays at the start and the
    // value reads 0.
    val degreesPerStep = if (state.steps != 0) 270f / state.steps else 0f

    // The step currently shown, 0 to steps. It is set by drags and by applied models.
    var volumeIndex by rememberSaveableMutableStateOf(state.value)
    // Holds the step before the latest update, so updateVolume can tell whether a new step was
    // reached.
    var lastVolumeIndex by rememberSaveableMutableStateOf(state.value)
    // The sweep from the arc start in 0 to 270, not a screen angle. For example, value 4 with 10
    // steps is 4 × 27 = 108 degrees.
    var angle by rememberSaveableMutableStateOf(state.value * degreesPerStep)
    // Not saved, but rebuilt from the saved angle when the ring is composed again.
    var knobPosition by rememberMutableStateOf(
        pointOnCircle(radius, (angle + arcStartAngle).toRadians(), center)
    )
    // Not saved: a drag ends with its composition, so a restored ring is not being dragged.
    var isDragging by rememberMutableStateOf(false)

    // External changes are ignored while the user drags the knob.
    LaunchedEffect(state) {
        // An applied model sets step, angle and knob together, so the arc, number, labels and knob
        // all agree.
        if (!isDragging && state != currentState) {
            currentState = state
            lastVolumeIndex = volumeIndex
            volumeIndex = state.value
            angle = state.value * degreesPerStep
            knobPosition = pointOnCircle(radius, (angle + arcStartAngle).toRadians(), center)
        }
    }

    // Only touches on the upper part of the ring, within the knob's thickness, start a drag.
    fun isOnArc(position: Offset): Boolean {
        // Rejects anything below the arc ends, for example y above 543 in the example, which
        // covers the bottom gap.
        if (position.y > startPoint.y) return false
        // Accepts a band one knob thick around the radius, for example 246 to 306 pixels from the
        // centre in the example.
        val distance = position.distanceTo(center)
        val halfThickness = knobSize * 0.5f
        return distance in (radius - halfThickness)..(radius + halfThickness)
    }

    // Moves the knob to the touched angle and reports the step it lands on.
    fun updateVolume(position: Offset) {
        // atan2 gives a clockwise screen angle. Subtracting 90 measures from straight down, so the
        // arc starts at 45 and ends at 315 in this frame. A touch straight up gives -90 - 90 =
        // -180.
        val degrees = position.angleTo(center).toDegrees() - 90f
        // Normalising turns -180 into 180. Touches in the bottom gap are clamped to whichever end
        // is on their side, for example 350 becomes 315, the maximum.
        val clampedDegrees = ((degrees + 360) % 360).coerceIn(45f, 315f)
        // Adding 90 turns the clamped angle back into a screen angle, so the knob sits on the arc
        // even when the finger is off it.
        knobPosition = pointOnCircle(radius, (90f + clampedDegrees).toRadians(), center)
        // Continuing the straight-up example: 180 - 45 gives an angle of 135.
        angle = (clampedDegrees - 45f).coerceIn(0f, 270f)
        lastVolumeIndex = volumeIndex
        // Rounds to the nearest step. With 10 steps, 135 / 27 gives step 5, and an angle of 40
        // gives 1.48, which rounds to 1.
        volumeIndex = if (degreesPerStep == 0f) 0 else (angle / degreesPerStep).roundToInt()
        // Reports only when a step boundary is crossed, never on every pointer move. The second
        // argument is the step count.
        if (lastVolumeIndex != volumeIndex) {
            onVolumeChange(volumeIndex, state.steps)
        }
    }

    // Without the pointer input added below, a disabled ring ignores all touches but is drawn the
    // same size.
    var volumeModifier = modifier.size(volumeSize.toDp())
    if (state.enabled) {
        // Keyed on the step count, so the detector restarts with the new degreesPerStep only when
        // the steps change. When the ring is disabled the modifier is dropped, which also ends a
        // running gesture.
        volumeModifier = volumeModifier.pointerInput(state.steps) {
            // A drag starting off the arc is ignored until it ends. A drag starting on the arc
            // moves the knob straight to the touch point. A cancelled drag clears the flag without
            // calling onVolumeChangeEnd.
            detectDragGestures(
                onDragStart = { position ->
                    isDragging = isOnArc(position)
                    if (isDragging) {
                        updateVolume(position)
                    }
                },
                onDragEnd = {
                    if (isDragging) {
                        isDragging = false
                        // Called once per drag, after its last onVolumeChange, so callers can
                        // commit the final value.
                        onVolumeChangeEnd()
                    }
                },
                onDragCancel = {
                    isDragging = false
                },
                onDrag = { change, _ ->
                    if (isDragging) {
                        updateVolume(change.position)
                    }
                }
            )
        }
    }

    Box(modifier = volumeModifier) {
        // Drawn first, so the number, labels and knob that follow appear on top of the arc.
        VolumeCanvas(volumeSize, background, radius, angle, state.enabled)

        CenteredColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // Shows the local step, which follows the finger during a drag before any new model
            // arrives.
            Text(
                text = volumeIndex.toString(),
                modifier = Modifier.height(50.dp),
                fontSize = 44.dp.toSp(),
                color = if (state.enabled) {
                    MaterialTheme.colors.primary
                } else {
                    AppColors.Disabled.copy(alpha = 0.2f)
                },
                letterSpacing = 0.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 44.dp.toSp(),
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.volume_label),
                modifier = Modifier.height(23.dp),
                fontSize = 16.dp.toSp(),
                color = if (state.enabled) {
                    Color.Black.copy(alpha = 0.4f)
                } else {
                    AppColors.Disabled.copy(alpha = 0.2f)
                },
                letterSpacing = (-0.23).dp.toSp(),
                fontWeight = FontWeight.Light,
                lineHeight = 22.4.dp.toSp(),
                textAlign = TextAlign.Center
            )
        }

        // Minimum and maximum labels below both ends of the arc.
        val halfKnob = knobSize * 0.5f
        // The row starts half a knob to the right of the arc's start point and ends half a knob
        // short of its end, 20dp below both. SpaceBetween pushes the two labels to its edges.
        Row(
            modifier = Modifier
                .offset(
                    x = startPoint.x.toDp() + halfKnob.toDp(),
                    y = startPoint.y.toDp() + 20.dp
                )
                .width(endPoint.x.toDp() - halfKnob.toDp() - startPoint.x.toDp() - halfKnob.toDp()),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.volume_min_label),
                fontSize = 10.dp.toSp(),
                color = if (state.enabled) {
                    Color.Black.copy(alpha = 0.5f)
                } else {
                    AppColors.Disabled.copy(alpha = 0.2f)
                },
                letterSpacing = 0.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 22.4.dp.toSp()
            )
            Text(
                text = stringResource(R.string.volume_max_label),
                fontSize = 10.dp.toSp(),
                color = if (state.enabled) {
                    Color.Black.copy(alpha = 0.5f)
                } else {
                    AppColors.Disabled.copy(alpha = 0.2f)
                },
                letterSpacing = 0.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 22.4.dp.toSp()
            )
        }

        // Step numbers around the arc, faded in one after another.
        for (step in 0..state.steps) {
            // The label for the current step is drawn larger, bolder and in the primary colour
            // while the ring is enabled.
            val isCurrent = step == volumeIndex
            val textView = @Composable { modifier: Modifier ->
                Text(
                    text = step.toString(),
                    modifier = modifier,
                    color = if (state.enabled) {
                        if (isCurrent) {
                            MaterialTheme.colors.primary
                        } else {
                            Color.Black.copy(alpha = 0.3f)
                        }
                    } else {
                        AppColors.Disabled.copy(alpha = 0.2f)
                    },
                    fontSize = (if (isCurrent) 20 else 14).dp.toSp(),
                    fontWeight = if (isCurrent) FontWeight.W500 else FontWeight.Light,
                    textAlign = TextAlign.Center
                )
            }
            // Every step label has its own flag and starts hidden, so it fades in once its delay
            // ends.
            var isVisible by rememberSaveableMutableStateOf(false)

            AnimatedVisibility(
                visible = isVisible,
                enter = fadeIn(spring(dampingRatio = 0.75f, stiffness = 50f))
            ) {
                // The text is measured first and then placed so its centre sits on a circle half a
                // knob outside the arc. This keeps labels of different widths centred.
                MeasuredView(
                    viewToMeasure = { textView(Modifier) }
                ) { width, height ->
                    val position = pointOnCircle(
                        radius + knobSize.half(),
                        (step * degreesPerStep + arcStartAngle).toRadians(),
                        center
                    )
                    textView(
                        Modifier.offset(
                            x = position.x.toDp() - width.halfDp(),
                            y = position.y.toDp() - height.halfDp()
                        )
                    )
                }
            }

            LaunchedEffect(step) {
                // Staggers the fade-ins by 30 ms per step, for example step 0 at 30 ms and step 10
                // at 330 ms.
                delay((step + 1) * 30L)
                isVisible = true
            }
        }

        // Offsetting by half the knob's size puts its centre on knobPosition. It rotates about its
        // centre by angle + 45, so it turns along with the arc.
        Image(
            painter = rememberVectorPainter(knob),
            contentDescription = null,
            modifier = Modifier
                .offset(
                    x = knobPosition.x.toDp() - knob.defaultWidth.halfDp(),
                    y = knobPosition.y.toDp() - knob.defaultHeight.halfDp()
                )
                .rotate(angle + 45f)
        )
    }
}

/**
 * Draws the ring background image and the volume arc with the given sweep.
 */
@Composable
private fun VolumeCanvas(
    canvasSize: Float,
    background: ImageBitmap,
    radius: Float,
    sweepAngle: Float,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val primaryColor = MaterialTheme.colors.primary

    Canvas(modifier = modifier.size(canvasSize.toDp())) {
        // Centres the background bitmap, for example (696 - 600) / 2 = 48 in the ring example.
        val imageOffset = (canvasSize - background.width) * 0.5f
        drawImage(image = background, topLeft = Offset(imageOffset, imageOffset))

        // Centres the arc's bounding square, for example (696 - 552) / 2 = 72, which puts the
        // arc's centre at 348 like the knob's.
        val arcOffset = (canvasSize - radius - radius) * 0.5f
        // A disabled ring uses a flat gradient in a single colour.
        val brush = Brush.horizontalGradient(
            if (enabled) {
                listOf(AppColors.VolumeGradientStart, primaryColor)
            } else {
                listOf(AppColors.Teal, AppColors.Teal)
            }
        )
        // The sweep is the ring's angle, so the coloured part grows clockwise from the start with
        // the volume.
        drawArc(
            brush = brush,
            startAngle = arcStartAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(arcOffset, arcOffset),
            size = Size(radius * 2, radius * 2),
            style = Stroke(width = 15.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}

@Composable
private fun Mute(
    muteActive: Boolean,
    muteEnabled: Boolean,
    onMuteChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Whenever mute is disabled, the disabled icon is shown regardless of whether mute is active.
    val painter = painterResource(
        when {
            muteEnabled && muteActive -> R.drawable.ic_mute_active
            muteEnabled && !muteActive -> R.drawable.ic_mute_inactive
            else -> R.drawable.ic_mute_disabled
        }
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .toggleable(
                value = muteActive,
                enabled = muteEnabled,
                role = Role.Checkbox,
                onValueChange = { onMuteChange(!muteActive) }
            )
    )
}

/**
 * Renders the whole screen from a fixed state built from empty, null and false values, with no-op
 * callbacks. Both device states are null, so no battery indicators appear.
 */
@Composable
private fun HomeScreenPreview() {
    AppTheme {
        HomeScreen(
            state = HomeScreenState(emptyList(), null, "", null, CustomBackground.default, VolumeControlModel(4, 10, false, false, false), false, HdStatePair(null, null), null, HomeScreenState.Badges(false, false, false)),
            onAvatarClick = { },
            onGuideClick = { },
            onProgramClick = { },
            onVolumeChangeEnd = { },
            onVolumeChange = { _, _ -> },
            onMuteChange = { },
            onAdjustClick = { },
            onDeviceStateClick = { },
            onLanreMexClick = { },
            onProfileClick = { },
            onHelpClick = { },
            onLegalInfoClick = { },
            onAppFeedbackClick = { },
            onAppFeedbackButtonClick = { },
            onBottomSheetCloseClick = { }
        )
    }
}

/**
 * Renders the volume control once for each model from VolumeControlModelProvider, on each device
 * set up by MultiDevicePreview.
 */
@MultiDevicePreview
@Composable
private fun VolumeControlPreview(
    @PreviewParameter(VolumeControlModelProvider::class)
    model: VolumeControlModel
) {
    AppTheme {
        VolumeControl(
            model = model,
            onVolumeChangeEnd = { },
            onVolumeChange = { _, _ -> },
            onMuteChange = { }
        )
    }
}

/**
 * maxVolume becomes the step count, so the ring labels 0 through maxVolume and reports changes as
 * (step, maxVolume).
 */
private fun VolumeControlModel.toVolumeState(): VolumeModel {
    val volume = this.volume
    val steps = this.maxVolume
    val volumeEnabled = this.volumeEnabled
    // Map model to the simplified volume state used for ring rendering
    return VolumeModel(
        enabled = volumeEnabled,
        steps = steps,
        value = volume
    )
}

/** Angle in radians of this point as seen from [offset]. */
private fun Offset.angleTo(offset: Offset): Float =
    atan2(y - offset.y, x - offset.x)

/**
 * Plain Euclidean distance, used by isOnArc to measure how far a touch is from the ring's centre.
 */
private fun Offset.distanceTo(other: Offset): Float =
    sqrt((other.x - x) * (other.x - x) + (other.y - y) * (other.y - y))

/**
 * Used to push the step labels half a knob outside the radius.
 */
private fun Float.half(): Float = this * 0.5f

/**
 * Halves an Int into a Float without integer division, so 5 becomes 2.5 and not 2.
 */
private fun Int.halfAsFloat(): Float = this * 0.5f

/**
 * Used to centre the knob and the step labels on their target points.
 */
private fun Dp.halfDp(): Dp = this * 0.5f

/**
 * Converts through pixels, so the ring's text sizes can be written in dp like its geometry.
 */
@Composable
private fun Dp.toSp(): TextUnit = toPx().toSp()

/**
 * Maps angles from -360 to 360 into 0 to 360, so -90 becomes 270 and 400 becomes 40. Kotlin's %
 * keeps the sign, so inputs below -360 stay negative.
 */
private fun Float.normalizeDegrees(): Float = (this + 360) % 360

/** Point at [angle] radians on a circle of [radius] around [center]. */
private fun pointOnCircle(radius: Float, angle: Float, center: Offset = Offset.Zero): Offset =
    Offset(center.x + cos(angle) * radius, center.y + radius * sin(angle))

/**
 * Converts through Double because the standard Math functions take and return Double.
 */
private fun Float.toDegrees(): Float = Math.toDegrees(this.toDouble()).toFloat()

private fun Float.toRadians(): Float = Math.toRadians(this.toDouble()).toFloat()

/*
 * Draws a snapping integer slider: a rounded track, a draggable thumb image, and one tick with a
 * numeric label for each value in a range. JuniorSlider turns the available width into a tick
 * center and a selection interval for every value. It feeds the thumb's pixel position to Thumb
 * and Track. Drag deltas from Thumb move that position freely, and each time the thumb enters
 * another tick's interval the new value is reported through onProgress. When the drag ends, the
 * thumb snaps back to the center of the chosen tick and onDragEnd is called.
 */
package mpj.ui.screens

import android.util.Range
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.theme.AppTheme
import mpj.ui.compose.TextStyles
import mpj.ui.compose.rememberMutableStateOf
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.toPx
import kotlin.math.roundToInt

/**
 * The thumb width sets the left and right inset of the track: tick centers run from half a thumb
 * in from each edge.
 */
private val ThumbWidth = 50.dp
private val TrackPadding = ThumbWidth
/**
 * With the values above this is 25dp; it becomes the y coordinate of the track line.
 */
private val HalfTrackPadding = TrackPadding / 2
private val ContentPadding = 16.dp

@Composable
fun JuniorSlider(
    progress: Int,
    valueRange: IntRange,
    isSelected: Boolean,
    onProgress: (progress: SliderProgress) -> Unit,
    onDragEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the first composition seeds this from progress; later changes to progress arrive
    // through the LaunchedEffect below.
    var currentValue by rememberSaveableMutableStateOf(progress)
    // Not saved: a drag ends with its composition, so a restored slider is not being dragged.
    var isDragging by rememberMutableStateOf(false)

    // constraints.maxWidth is in pixels, so every derived length below is in pixels too.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp),
    ) {
        // Parameters of the component
        val fullTrackWidth = constraints.maxWidth.toFloat()
        // These convert at the current density; the drawing and the gesture both work only with
        // these pixel values.
        val thumbWidth = ThumbWidth.toPx()
        val trackPadding = TrackPadding.toPx()
        val halfTrackPadding = HalfTrackPadding.toPx()
        val contentPadding = ContentPadding.toPx()

        // Parameters for drawing
        val maxSliderPosition = fullTrackWidth - thumbWidth
        // This counts the gaps between ticks. A single-value range gives 0, and an empty range
        // gives -1; both leave intervalSize at 0.
        val intervals = valueRange.count() - 1
        val intervalSize = if (intervals > 0) maxSliderPosition / intervals else 0f
        val halfThumbWidth = thumbWidth / 2
        // This is the center of the last tick, which is also the right end of the track line.
        val maxOffset = maxSliderPosition + halfThumbWidth

        // Example: width 300px, thumb 50px, range 0..3 gives an intervalSize of 83.33 and tick
        // centers 25, 108.33, 191.67 and 275. Tick 0 selects [25, 66.67], tick 1 selects [66.67,
        // 150], and tick 3 selects [233.33, 275], because the outer bounds are clamped to the
        // track ends. associate keeps range order, which the firstOrNull lookup below relies on.
        val ticksOffset = valueRange.withIndex().associate { (index, tick) ->
            val tickOffset = index * intervalSize + halfThumbWidth
            tick to TickOffsetData(
                offset = tickOffset,
                tickSelectRange = Range(
                    (tickOffset - (intervalSize / 2)).coerceIn(halfThumbWidth, maxOffset),
                    (tickOffset + (intervalSize / 2)).coerceIn(halfThumbWidth, maxOffset),
                )
            )
        }

        // The thumb starts at the current value, and is placed there again when the width changes
        // (a rotation too): a pixel position of another width would miss the tick.
        var sliderPosition by remember(fullTrackWidth) {
            // getValue throws NoSuchElementException unless currentValue is one of the range's
            // values. The same holds for every call to calculateThumbOffset.
            mutableStateOf(calculateThumbOffset(currentValue, ticksOffset, thumbWidth))
        }

        // Follow external progress changes while the thumb is not dragged
        LaunchedEffect(progress) {
            // During a drag, the finger owns the thumb position, so outside updates are not
            // applied.
            if (!isDragging && progress != currentValue) {
                currentValue = progress
                sliderPosition = calculateThumbOffset(progress, ticksOffset, thumbWidth)
            }
        }

        // Draw background track
        Track(
            isSelected = isSelected,
            currentValue = currentValue,
            halfThumbWidth = halfThumbWidth,
            maxOffset = maxOffset,
            trackPadding = halfTrackPadding,
            thumbTrackWidth = contentPadding,
            thumbTrackHeight = trackPadding,
            sliderPosition = sliderPosition,
            ticksOffset = ticksOffset,
        )

        // Draw thumb
        Thumb(
            offsetX = sliderPosition,
            isDragging = isSelected,
            onDragPosition = { dragAmount ->
                sliderPosition = (dragAmount.x + sliderPosition).coerceIn(0f, fullTrackWidth - thumbWidth)
                val offsetToCompare = sliderPosition + halfThumbWidth

                // Identify the new value based on the position of the thumb
                val newValue = ticksOffset.entries.firstOrNull { (value, data) ->
                    if (value == valueRange.last) {
                        // The last tick also accepts its upper bound
                        offsetToCompare >= data.tickSelectRange.lower
                                && offsetToCompare <= data.tickSelectRange.upper
                    } else {
                        // The intervals are half-open so that a shared boundary matches exactly
                        // one tick, the higher one. For example, 66.67 selects tick 1. Only the
                        // last tick closes its upper end, so the right-most position 275 still
                        // matches.
                        offsetToCompare >= data.tickSelectRange.lower
                                && offsetToCompare < data.tickSelectRange.upper
                    }
                }?.key
                if (newValue != null && currentValue != newValue) {
                    // onProgress fires only when the thumb crosses into another tick's interval,
                    // not on every pixel of movement.
                    currentValue = newValue
                    onProgress(
                        SliderProgress(
                            value = currentValue,
                            max = valueRange.last,
                        )
                    )
                }
            },
            onDragStarted = {
                isDragging = true
            },
            onDragEnded = {
                isDragging = false
                // Move the thumb to the final value
                sliderPosition = calculateThumbOffset(currentValue, ticksOffset, thumbWidth)
                onDragEnd()
            }
        )
    }
}

/**
 * Shows the thumb image with its left edge at offsetX, and forwards drag events to the caller
 * while drag handling is enabled.
 */
@Composable
fun Thumb(
    offsetX: Float,
    isDragging: Boolean,
    modifier: Modifier = Modifier,
    onDragPosition: (Offset) -> Unit,
    onDragStarted: (Offset) -> Unit,
    onDragEnded: () -> Unit,
) {
    val thumbImage = painterResource(id = R.drawable.slider_thumb)
    // The running gesture reads the latest callbacks, which capture the slider's current width,
    // range and onProgress.
    val currentOnDragPosition by rememberUpdatedState(onDragPosition)
    // pointerInput is keyed on Unit, so the gesture coroutine is not restarted on recomposition.
    // These wrappers let it call the latest lambdas anyway.
    val currentOnDragStarted by rememberUpdatedState(onDragStarted)
    val currentOnDragEnded by rememberUpdatedState(onDragEnded)
    // When the flag is false, the pointer handler is left out entirely and the thumb ignores
    // touches.
    val draggingModifier = if (isDragging) {
        Modifier
            .pointerInput(Unit) {
                // detectDragGestures calls onDragStart only after touch slop is exceeded, and each
                // onDrag carries the movement since the previous event.
                detectDragGestures(
                    onDragStart = { offset ->
                        currentOnDragStarted(offset)
                    },
                    onDragEnd = {
                        currentOnDragEnded()
                    },
                    // A cancelled drag (another handler took the pointer) ends it all the same
                    onDragCancel = {
                        currentOnDragEnded()
                    },
                    onDrag = { _, dragAmount ->
                        // Report the drag delta
                        currentOnDragPosition(dragAmount)
                    }
                )
            }
    } else {
        Modifier
    }

    Image(
        painter = thumbImage,
        contentDescription = null,
        modifier = modifier
            .offset {
                // Only the x position moves; it is rounded to whole pixels because offset takes an
                // IntOffset.
                IntOffset(offsetX.roundToInt(), 0)
            }
            .then(draggingModifier)
    )
}

/**
 * Paints the grey full track, the filled part up to the thumb center, and the ticks with their
 * labels, all in one Canvas.
 */
@Composable
fun Track(
    isSelected: Boolean,
    currentValue: Int,
    halfThumbWidth: Float,
    maxOffset: Float,
    trackPadding: Float,
    thumbTrackWidth: Float,
    thumbTrackHeight: Float,
    sliderPosition: Float,
    ticksOffset: Map<Int, TickOffsetData>,
    modifier: Modifier = Modifier,
) {
    // The measurer is remembered so text layout caches survive between redraws.
    val textMeasurer = rememberTextMeasurer()
    val regularStyle = TextStyles.BlackBodyRegular
    val selectedStyle = TextStyles.BlackLabelMedium

    // The line y is trackPadding, and the parameter named thumbTrackWidth is used as the stroke
    // thickness.
    Canvas(modifier = modifier.fillMaxSize()) {
        // Draw full line
        drawLine(
            color = AppColors.Overlay,
            start = Offset(halfThumbWidth, trackPadding),
            end = Offset(maxOffset, trackPadding),
            strokeWidth = thumbTrackWidth,
            cap = StrokeCap.Round,
        )

        // Draw line up to the slider position
        drawLine(
            color = if (isSelected) AppColors.Muted else AppColors.Surface,
            start = Offset(halfThumbWidth, trackPadding),
            end = Offset(halfThumbWidth + sliderPosition, trackPadding),
            strokeWidth = thumbTrackWidth,
            cap = StrokeCap.Round,
        )

        // Draw ticks and their labels below the track
        translate(top = thumbTrackHeight) {
            // Ticks are drawn relative to the translated origin: y 0 here is thumbTrackHeight
            // below the top.
            ticksOffset.forEach { (value, data) ->
                val isCurrentTick = value == currentValue
                // The current tick is drawn longer than the others, and its label sits higher.
                val tickHeight = (if (isCurrentTick) 10 else 7).dp
                drawLine(
                    color = if (isCurrentTick && isSelected) AppColors.Muted else AppColors.Surface,
                    start = Offset(data.offset, 0F),
                    end = Offset(data.offset, tickHeight.toPx()),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                )

                val label = value.toString()
                // Labels are shifted left from the tick center. For example, a current "10" shifts
                // 13dp, a non-current "3" shifts 4dp, and any other case shifts 7dp.
                val labelShiftX = when {
                    label.length > 1 && isCurrentTick -> 13
                    label.length <= 1 && !isCurrentTick -> 4
                    else -> 7
                }
                val labelY = if (isCurrentTick) 10 else 12
                // The current tick always gets the medium label style, and takes the surface color
                // when the slider is not selected.
                val style = when {
                    isCurrentTick && isSelected -> selectedStyle
                    isCurrentTick -> selectedStyle.copy(color = AppColors.Surface)
                    else -> regularStyle
                }
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = Offset(data.offset - labelShiftX.dp.toPx(), labelY.dp.toPx()),
                    style = style,
                )
            }
        }
    }
}

/**
 * Previews an unselected slider over 0..3 with its thumb on 0.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF)
fun SliderComposePreview() {
    AppTheme {
        JuniorSlider(
            progress = 0,
            valueRange = 0..3,
            isSelected = false,
            onProgress = {},
            onDragEnd = {},
        )
    }
}

/**
 * Returns the thumb's left edge for a value: the tick center minus half the thumb. For example,
 * tick 1 at 108.33 with a 50px thumb gives 83.33.
 */
private fun calculateThumbOffset(
    progress: Int,
    ticksOffset: Map<Int, TickOffsetData>,
    thumbWidth: Float
): Float {
    return ticksOffset.getValue(progress).offset - thumbWidth / 2
}

/*
 * Modifier extensions that size layouts, paint a picture behind content, and draw overlays on top
 * of it. The overlay modifiers call drawContent first and then paint over the result, so their
 * shapes sit above the element's own pixels. Those that need theme colors or remembered state are
 * built with composed, so each element gets its own composition-time values. The fading edge reads
 * scroll geometry from a LazyListState each time it draws. The shimmer stores the last drawn size
 * in state that feeds back into its animation bounds.
 */
package mpj.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import mpj.ui.theme.AppTheme

const val MAX_FILL_WIDTH_DP_Placeholder = 3000

/**
 * Заполняет доступную ширину контейнера на 94%
 */
fun Modifier.fillWidthNinetyFourPercent(): Modifier = this
    .fillMaxWidth()
    .wrapContentWidth()
    .fillMaxWidth(fraction = 0.94f)

/**
 * Реализует эффект плавного исчезновения краев контента ленты. Чем дальше до обрезаемого
 * контента, тем плавнее происходит его исчезновение.
 */
fun Modifier.horizontalFadingEdge(
    lazyListState: LazyListState,
    length: Dp,
    edgeColor: Color? = null
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        properties["length"] = length
        properties["edgeColor"] = edgeColor
    }
) {
    val length1 = length
    // The fallback color is read here, in composition, because MaterialTheme cannot be read inside
    // the draw lambda below.
    val edgeColor1 = edgeColor ?: MaterialTheme.colors.background

    drawWithContent {
        val lengthPx = length1.toPx()

        // Доля ширины первого видимого элемента, ушедшая за начало ленты
        val startFadingEdgeStrength by derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            when {
                // With zero or one visible item no fade is drawn; this case is checked first, so
                // first() below never runs on an empty list.
                layoutInfo.visibleItemsInfo.size in 0..1 -> 0f
                layoutInfo.visibleItemsInfo.first().offset == layoutInfo.viewportStartOffset -> 0f
                layoutInfo.visibleItemsInfo.first().offset < layoutInfo.viewportStartOffset -> {
                    val firstItem = layoutInfo.visibleItemsInfo.first()
                    // If the first item starts before the viewport, the strength is the absolute
                    // value of its offset over its size. For example, offset -50 on a 200px item
                    // gives 0.25, and 0.25 times a 32px length is an 8px fade. The raw offset is
                    // used, so the ratio equals the hidden share only when viewportStartOffset is
                    // 0. An item starting after the viewport start goes to else and gets the full
                    // length.
                    abs(firstItem.offset).toFloat() / firstItem.size
                }
                else -> 1f
            }.coerceAtMost(1f) * lengthPx
        }

        // Доля ширины последнего видимого элемента, ушедшая за конец ленты
        val endFadingEdgeStrength by derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            when {
                layoutInfo.visibleItemsInfo.size in 0..1 -> 0f
                layoutInfo.visibleItemsInfo.last().let { it.offset + it.size } ==
                    layoutInfo.viewportEndOffset -> 0f
                layoutInfo.visibleItemsInfo.last().let { it.offset + it.size } >
                    layoutInfo.viewportEndOffset -> {
                    // Here the ratio is the share of the last item still inside the viewport:
                    // offset 900, size 200 and viewport end 1000 give 100/200 = 0.5. An item
                    // ending before the viewport end goes to else and gets the full length.
                    val lastItem = layoutInfo.visibleItemsInfo.last()
                    (layoutInfo.viewportEndOffset - lastItem.offset).toFloat() / lastItem.size
                }
                else -> 1f
            }.coerceAtMost(1f) * lengthPx
        }

        // Content is drawn before the two rects so the gradients lie over it instead of being
        // hidden under it.
        drawContent()

        // Left fade runs from opaque edge color to transparent across a width equal to the start
        // strength, at full height; zero strength gives a zero-width rect.
        drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(edgeColor1, Color.Transparent),
                endX = startFadingEdgeStrength
            ),
            size = Size(
                width = startFadingEdgeStrength,
                height = size.height
            )
        )

        // No size is passed, so drawRect fills the rest of the area from topLeft, a band
        // endFadingEdgeStrength wide at full height that turns opaque at the right border.
        drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(Color.Transparent, edgeColor1),
                startX = size.width - endFadingEdgeStrength,
                endX = size.width,
            ),
            topLeft = Offset(x = size.width - endFadingEdgeStrength, y = 0f)
        )
    }
}

/**
 * Рисует плашку ошибки.
 *
 * @param visible - показывать плашку или скрыть
 * @param horizontalOffset - отступы от правого края плашки
 * @param verticalOffset - отступ от верхней части плашки
 * @param color - цвет плашки
 *
 */
fun Modifier.redBadge(
    visible: Boolean = false,
    horizontalOffset: Dp = 8.dp,
    verticalOffset: Dp = 0.dp,
    color: Color? = null
) = composed {
    // A null color falls back to AppColors.Error.
    val badgeColor = color ?: AppColors.Error

    drawWithContent {
        drawContent()

        // Both axes use the sum of the two offsets. With the defaults 8dp + 0dp at density 2 the
        // badge offset is x = width - 16px, y = 16px. When visible is false only the content is
        // drawn.
        if (visible) drawBadge(
            borderColor = badgeColor,
            offset = Offset(
                x = size.width - (horizontalOffset + verticalOffset).toPx(),
                y = (horizontalOffset + verticalOffset).toPx()
            )
        )
    }
}

/**
 * Модификатор, показывающий анимацию плейсхолдера на любой вью.
 *
 * @param isLoading - показывать или скрыть плейсхолдер
 * @param reverse - изменить эффект лоадера на обратный
 *
 */
fun Modifier.shimmer(isLoading: Boolean = true, reverse: Boolean = false): Modifier {
    // The 0.99 alpha makes the layer render offscreen, so BlendMode.SrcAtop below paints the
    // shimmer only over pixels the content drew, not over what lies behind the element.
    return this
        .graphicsLayer(alpha = 0.99F)
        .composed {
            // Holds the last drawn size; it starts at zero, so the sweep runs from 0 to 0 until a
            // draw stores the real size.
            val offsetState = rememberMutableStateOf(Size(0f, 0f))

            val transition = rememberInfiniteTransition()
            // The sweep goes from -1.2 to 1.2 times the width every 3000ms and repeats; a 300px
            // element sweeps from -360 to 360. The bounds are read from offsetState during
            // composition, so they follow sizes written in the draw phase.
            val translateAnimation = transition.animateFloat(
                initialValue = offsetState.value.width * -1.2f,
                targetValue = offsetState.value.width * 1.2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 3000, easing = LinearEasing)
                )
            )

            drawWithContent {
                offsetState.value = size

                drawContent()
                if (isLoading) {
                    // The gradient spans one element width from the animated x, with the faint
                    // stop in the middle, so a lighter band slides across. Outside that span the
                    // clamped end colors keep the rect covered in the placeholder color.
                    val start = Offset(x = translateAnimation.value, y = 0.0f)
                    val end = Offset(x = offsetState.value.width + translateAnimation.value, y = 0.0f)

                    // reverse swaps the gradient's start and end points.
                    drawRect(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                AppColors.Placeholder,
                                AppColors.Placeholder.copy(alpha = 0.05f),
                                AppColors.Placeholder
                            ),
                            start = if (reverse) end else start,
                            end = if (reverse) start else end
                        ),
                        blendMode = BlendMode.SrcAtop
                    )
                }
            }
        }
}

/**
 * The content of a full-height bottom sheet: the whole width and nearly the whole height, so the
 * screen below still shows at the top.
 */
fun Modifier.bottomSheetContainer(): Modifier = this
    .fillMaxWidth()
    .fillMaxHeight(0.95f)

/**
 * [modifier] with the picture [background] drawn behind the content, cropped to fill it.
 */
@Composable
fun screenBackground(@DrawableRes background: Int, modifier: Modifier = Modifier): Modifier =
    modifier.paint(painterResource(background), contentScale = ContentScale.Crop)
